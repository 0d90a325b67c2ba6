/*
 * Subclasses the support library FileProvider without adding or overriding any behavior.
 */
package com.myapp.Fruits.WallpaperHd;

import android.support.v4.content.FileProvider;

public class FileProviderWrapper extends FileProvider {
}
