/*
 * Shows the thunder page: the factory places a string in the fragment arguments, and onCreateView
 * inflates third_frag, sets the textView1 label to a fixed title at 22 dip, and gives the im view
 * the decoded thunder mipmap as its background.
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

public class ThunderFragment extends Fragment {
    /**
     * Assigned in onCreateView from the newly inflated layout, so it is null before the first view
     * exists.
     */
    ImageView imageView;

    /**
     * Puts str in a new Bundle under "msg" before handing it to setArguments; a null str is stored as null.
     */
    public static ThunderFragment newInstance(String str) {
        ThunderFragment fragment = new ThunderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.third_frag, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText("Thunder");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        imageView=view.findViewById(R.id.im);
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.thunder);
        BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
        // As a background drawable, the bitmap is stretched to fill the view's bounds.
        imageView.setBackgroundDrawable(bitmapDrawable);

        return view;
    }
}
