/*
 * Fixed answers for the wallpaper flow: set-as is offered and no fallback screen exists.
 * showFallback starts the system's ACTION_SET_WALLPAPER activity from the given activity.
 */
package com.myapp.Fruits.WallpaperHd;

import android.app.Activity;
import android.content.Intent;

public final class WallpaperSupport {
    /**
     * Whether the photo is offered to other apps through "set as".
     */
    public static boolean supportsSetAs() {
        return true;
    }

    /**
     * Whether the app ships its own wallpaper screen for when no app takes "set as". It ships
     * none, so the photo goes to WallpaperManager.
     */
    public static boolean hasFallback() {
        return false;
    }

    public static void showFallback(Activity activity) {
        // startActivity throws ActivityNotFoundException when no installed app handles
        // ACTION_SET_WALLPAPER.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
