package wallpaper.live.realrain.realrainrelaxsound;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class RainTentFragment extends Fragment {
    ImageView imageView;

    public static RainTentFragment newInstance(String str) {
        RainTentFragment firstFragment = new RainTentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        firstFragment.setArguments(bundle);
        return firstFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raintent, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText("Rain on Tent");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.raintent);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        imageView=view.findViewById(R.id.im);
        imageView.setBackgroundDrawable(bitmapDrawable);

        return view;
    }
}
