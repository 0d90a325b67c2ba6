/*
 * Not an assertion test: it launches the gallery as the launcher would and prints the toolbar
 * title. For each laid-out cell it prints the thumbnail asset shown, or null when none matches.
 * Native graphics mode is needed so that pictures decode to comparable pixels.
 */
package com.myapp.Fruits.WallpaperHd;

import static com.myapp.Fruits.WallpaperHd.GalleryDriver.*;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app on Robolectric as the launcher does and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Gallery119823 gallery = launch();
        System.out.println("Title: " + ((Toolbar) gallery.findViewById(R.id.toolbar)).getTitle());
        String[] thumbnails = names(R.array.Gallery119823_photo_index_files);
        // Counts laid-out cells only, so cells off screen are not printed.
        for (int i = 0; i < ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildCount(); i++) {
            // Cells are numbered from 1 in the output, while cell() takes index i from 0.
            System.out.println("Cell " + (i + 1) + ": " + shownAsset(cell(gallery, i), thumbnails));
        }
    }
}
