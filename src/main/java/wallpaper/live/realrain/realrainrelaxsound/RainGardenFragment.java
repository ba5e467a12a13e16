/*
 * A rain page that hands RainPageFragment the raingarden layout, the "Rain in Garden" title and
 * picture; newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class RainGardenFragment extends RainPageFragment {

    public RainGardenFragment() {
        super(R.layout.raingarden, "Rain in Garden", R.mipmap.raingarden);
    }

    public static RainGardenFragment newInstance(String str) {
        return withMessage(new RainGardenFragment(), str);
    }
}
