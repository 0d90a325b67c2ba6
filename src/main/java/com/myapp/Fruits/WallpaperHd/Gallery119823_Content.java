/*
 * Shows one photo from the asset folder Gallery119823/gallery_0. The photo is picked by indexing
 * the photo_files string array with the index_position extra, and it is displayed in R.id.photo.
 * The base onCreate sets the photo_content layout and toolbar first. Up goes to the first loadable
 * class named in activity_000_classes.
 */
package com.myapp.Fruits.WallpaperHd;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one full-size photo of the gallery, the one at the extra index_position.
 */
public class Gallery119823_Content extends AndromoActivity {
    /**
     * One helper shared by all instances; it holds no state.
     */
    private static AndromoActivity.ParentNavigationHelper navigationHelper = new AndromoActivity.ParentNavigationHelper();

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.Gallery119823_activity_title);
        String[] photoFiles = getResources().getStringArray(R.array.Gallery119823_photo_files);
        // A missing extra gives index 0, the first photo; an index outside the array throws
        // ArrayIndexOutOfBoundsException here.
        String assetPath = "Gallery119823/gallery_0/" + photoFiles[getIntent().getIntExtra("index_position", 0)];
        try (InputStream is = getAssets().open(assetPath)) {
            ((ImageView) findViewById(R.id.photo)).setImageDrawable(Drawable.createFromStream(is, assetPath));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the screen opens without the
            // photo.
            e.printStackTrace();
        }
    }

    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean isParentReachable() {
        // The helper ignores the style argument.
        return navigationHelper.isParentReachable(this, "material");
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected void setContentView() {
        setContentView(R.layout.photo_content);
    }
}
