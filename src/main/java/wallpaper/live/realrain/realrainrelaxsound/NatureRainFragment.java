/*
 * A rain page that hands RainPageFragment the naturerain layout, the "Nature Rain" title and
 * picture; newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class NatureRainFragment extends RainPageFragment {

    public NatureRainFragment() {
        super(R.layout.naturerain, "Nature Rain", R.mipmap.naturerain);
    }

    public static NatureRainFragment newInstance(String str) {
        return withMessage(new NatureRainFragment(), str);
    }
}
