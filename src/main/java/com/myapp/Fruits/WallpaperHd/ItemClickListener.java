/*
 * Callback that receives the index of a tapped photo cell.
 */
package com.myapp.Fruits.WallpaperHd;

public interface ItemClickListener {
    void onPhotoClicked(int index);
}
