/*
 * Shows the heavy rain page: newInstance puts a string into the fragment arguments, and
 * onCreateView inflates second_frag, gives the textView1 label a fixed title at 22 dip, and sets
 * the decoded dropwater image as the background of the im view.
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

public class HeavyRainFragment extends Fragment {
    ImageView imageView;


    /**
     * Stores str under key "msg" in a new Bundle set as the arguments, which the framework keeps
     * when it re-creates the fragment.
     */
    public static HeavyRainFragment newInstance(String str) {
        HeavyRainFragment fragment = new HeavyRainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.second_frag, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText("Heavy Rain In Nature");
        // The size is read as dip, so on a screen of density 2.0 the text size becomes 44 pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.dropwater);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        imageView=view.findViewById(R.id.im);
        imageView.setBackgroundDrawable(bitmapDrawable);

        return view;
    }


}
