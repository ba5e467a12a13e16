/*
 * Shows the storm night page: the factory keeps a string in the fragment arguments, and
 * onCreateView inflates stormnight, sets a fixed label on textView1, decodes the rainstorm mipmap
 * into the background of im, and then sizes the label at 22 dip.
 */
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

public class StormNightFragment extends Fragment {
    ImageView imageView;

    public static StormNightFragment newInstance(String str) {
        StormNightFragment fragment = new StormNightFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stormnight, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText("Storm Night");
        imageView=view.findViewById(R.id.im);
        BitmapFactory.Options options=new BitmapFactory.Options();

        // options holds its default settings at this call, so no subsampling is applied;
        // decodeResource may still scale the bitmap for the screen density.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.rainstorm,options);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        imageView.setBackgroundDrawable(bitmapDrawable);
        options.inJustDecodeBounds=true;
        // The size is in dip: at density 3.0, 22 dip gives 66 pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);

        return view;
    }
}
