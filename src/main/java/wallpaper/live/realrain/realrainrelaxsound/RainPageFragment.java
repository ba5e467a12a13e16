/*
 * Each subclass fixes a layout, a title and a picture in its constructor, and onCreateView
 * inflates that layout, writes the title into textView1 and sets the decoded picture as the
 * background of im. The subclasses' newInstance methods all go through withMessage to attach their
 * string argument.
 */
package wallpaper.live.realrain.realrainrelaxsound;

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

/**
 * A rain page in the form of HeavyRainFragment: its own layout, the title in textView1 at 22 dip
 * and its mipmap picture as im's background.
 */
public abstract class RainPageFragment extends Fragment {
    private final int layout;
    private final String title;
    private final int picture;
    /**
     * Package-private and set anew on each onCreateView, so it is null until a view has been made.
     */
    ImageView imageView;

    /**
     * Subclasses call this from their public no-argument constructors, which the fragment manager
     * needs when it recreates a page.
     */
    RainPageFragment(int layout, String title, int picture) {
        this.layout = layout;
        this.title = title;
        this.picture = picture;
    }

    /**
     * Puts str in a new Bundle under "msg", the key every rain fragment uses, as the arguments.
     */
    static <T extends Fragment> T withMessage(T fragment, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(layout, container, false);
        TextView textView = view.findViewById(R.id.textView1);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        imageView=view.findViewById(R.id.im);
        imageView.setBackgroundDrawable(new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), picture)));

        return view;
    }
}
