/*
 * Stand-in for the ad network, which is not rebuilt here: it loads and shows no ads.
 */
package com.myapp.Fruits.WallpaperHd;

public final class AdLoader {
    public static void load() {
    }
}
