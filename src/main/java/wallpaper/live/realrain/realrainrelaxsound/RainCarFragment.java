/*
 * A rain page that hands RainPageFragment the raincar layout, the "Rain on Car" title and picture;
 * newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class RainCarFragment extends RainPageFragment {

    public RainCarFragment() {
        super(R.layout.raincar, "Rain on Car", R.mipmap.raincar);
    }

    public static RainCarFragment newInstance(String str) {
        return withMessage(new RainCarFragment(), str);
    }
}
