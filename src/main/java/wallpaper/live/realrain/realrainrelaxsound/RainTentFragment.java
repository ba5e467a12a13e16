/*
 * A rain page that hands RainPageFragment the raintent layout, the "Rain on Tent" title and
 * picture; newInstance attaches str through withMessage.
 */
package wallpaper.live.realrain.realrainrelaxsound;

import wallpaper.live.realrain.realrainlivewallpaper.R;

public class RainTentFragment extends RainPageFragment {

    public RainTentFragment() {
        super(R.layout.raintent, "Rain on Tent", R.mipmap.raintent);
    }

    public static RainTentFragment newInstance(String str) {
        return withMessage(new RainTentFragment(), str);
    }
}
