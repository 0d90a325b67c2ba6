/*
 * A fixed switch: isWallpaperDisabled returns false on every call.
 */
package com.myapp.Fruits.WallpaperHd;

public final class FeatureFlags {
    /**
     * The app's switch for the set-as-wallpaper feature, which it ships switched on.
     */
    public static boolean isWallpaperDisabled() {
        return false;
    }
}
