/*
 * Shows the soft rain page: newInstance stores a string in the fragment arguments, and
 * onCreateView inflates softrain, titles textView1, decodes the softrain mipmap as the background
 * of im, and only after that sets the label size to 22 dip.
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

public class SoftRainFragment extends Fragment {
    ImageView imageView;

    /**
     * Puts str in a new Bundle under "msg" and sets it as the arguments, which the framework keeps
     * across fragment re-creation.
     */
    public static SoftRainFragment newInstance(String str) {
        SoftRainFragment fragment = new SoftRainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.softrain, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText("Soft Rain");
        imageView=view.findViewById(R.id.im);
        BitmapFactory.Options options=new BitmapFactory.Options();

        // options still has its default fields here, so a full bitmap is decoded with no
        // subsampling.
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.softrain,options);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        imageView.setBackgroundDrawable(bitmapDrawable);
        options.inJustDecodeBounds=true;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);

        return view;
    }
}
