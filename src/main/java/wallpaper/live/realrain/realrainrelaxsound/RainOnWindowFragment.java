/*
 * Shows the rain on window page: newInstance puts a string into the fragment arguments, and
 * onCreateView inflates rainwindows, sets a fixed title at 22 dip on textView1, and uses the
 * decoded classrain image as the background of im.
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

public class RainOnWindowFragment extends Fragment {
    /**
     * Assigned in onCreateView from the newly inflated layout, so it is null before the first view
     * exists.
     */
    ImageView imageView;

    public static RainOnWindowFragment newInstance(String str) {
        RainOnWindowFragment fragment = new RainOnWindowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rainwindows, container, false);
        TextView textView = view.findViewById(R.id.textView1);

        // The trailing space is kept as part of the displayed title.
        textView.setText("Rain on Window ");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.classrain);;
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        imageView=view.findViewById(R.id.im);
        // The image goes on the view's background, so it is stretched to the view's bounds.
        imageView.setBackgroundDrawable(bitmapDrawable);

        return view;
    }


}
