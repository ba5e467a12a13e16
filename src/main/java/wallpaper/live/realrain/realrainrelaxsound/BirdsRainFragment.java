/*
 * A rain page that hands RainPageFragment the birdsrain layout, the "Birds in Rain" title and
 * picture; newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class BirdsRainFragment extends RainPageFragment {

    public BirdsRainFragment() {
        super(R.layout.birdsrain, "Birds in Rain", R.mipmap.birdsrain);
    }

    public static BirdsRainFragment newInstance(String str) {
        return withMessage(new BirdsRainFragment(), str);
    }
}
