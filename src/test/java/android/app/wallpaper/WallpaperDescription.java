/*
 * Placeholder for an Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in
 * its methods; the SDK 35 framework lacks it, and without it WallpaperManager fails to load.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
