/*
 * A rain page that hands RainPageFragment the first_frag layout, the "Thunder Rain" title and
 * picture; newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class FirstFragment extends RainPageFragment {

    public FirstFragment() {
        super(R.layout.first_frag, "Thunder Rain", R.mipmap.thunderrain);
    }

    public static FirstFragment newInstance(String str) {
        return withMessage(new FirstFragment(), str);
    }
}
