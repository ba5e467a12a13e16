/*
 * Stand-in for the ad network's banner view (the ad service is not served here). It makes no
 * network call: loadAd() shows a plain grey placeholder of the banner's height, destroy() hides it.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    /**
     * placementId is ignored here; the real AdView requests ads with it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
