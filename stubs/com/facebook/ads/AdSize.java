/*
 * Stand-in for the ad network's AdSize (the ad service is not served here): only the banner size
 * that MainActivity asks for.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
