/*
 * Holds a view and the asset path it was asked for. On delivery, the drawable is set only if the
 * view's tag still equals that path, and the tag is then cleared.
 */
package com.myapp.Fruits.WallpaperHd;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * A pending thumbnail for an ImageView. A recycled view has been tagged with another path since,
 * and keeps what it shows.
 */
public class ThumbnailRequest {
    private final ImageView imageView;
    private final String assetPath;

    public ThumbnailRequest(ImageView imageView, String assetPath) {
        this.imageView = imageView;
        this.assetPath = assetPath;
    }

    void onThumbnailLoaded(BitmapDrawable drawable) {
        // Calling equals on the path tolerates a null tag, which just gives false.
        if (this.assetPath.equals(this.imageView.getTag())) {
            this.imageView.setImageDrawable(drawable);
            // Clearing the tag marks the view as done, so a second delivery for the same path is
            // ignored.
            this.imageView.setTag(null);
        }
    }
}
