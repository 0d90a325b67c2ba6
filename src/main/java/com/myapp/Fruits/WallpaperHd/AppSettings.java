/*
 * Reads the saved layout type from the default shared preferences, under the key layout_type.
 */
package com.myapp.Fruits.WallpaperHd;

import android.content.Context;
import android.preference.PreferenceManager;

public final class AppSettings {
    /**
     * The saved layout type: 0 is a list, 1 a grid, the default.
     */
    public static int getLayoutType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("layout_type", 1);
    }
}
