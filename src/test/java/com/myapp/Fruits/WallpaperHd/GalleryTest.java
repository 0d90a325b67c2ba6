/*
 * Robolectric tests in native graphics mode, so bitmaps decode to real, comparable pixels. The
 * first test launches the gallery and checks the toolbar title. It also checks one cell per entry
 * of photo_index_files, each showing its own thumbnail in order, and that the gallery offers no
 * Up. The second taps a cell and follows the recorded intent into Gallery119823_Content. It checks
 * the matching full-size photo and title there, then that Up finishes the screen and starts the
 * gallery.
 */
package com.myapp.Fruits.WallpaperHd;

import static com.myapp.Fruits.WallpaperHd.GalleryDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    @Test
    public void launchShowsTitleAndEachPhotosThumbnail() throws Exception {
        Gallery119823 gallery = launch();
        assertEquals(app().getString(R.string.Gallery119823_activity_title), ((Toolbar) gallery.findViewById(R.id.toolbar)).getTitle());
        String[] thumbnails = names(R.array.Gallery119823_photo_index_files);
        // Assumes every cell fits on screen, since getChildCount counts only laid-out children.
        assertEquals(thumbnails.length, ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildCount());
        for (int i = 0; i < thumbnails.length; i++) {
            // Cell i must show thumbnail i: the order of the thumbnail array is the order of the
            // grid.
            assertEquals(thumbnails[i], shownAsset(cell(gallery, i), thumbnails));
        }
        assertFalse(gallery.isParentReachable());
    }

    @Test
    public void tappingACellOpensItsPhotoAndUpReturns() throws Exception {
        Gallery119823 gallery = launch();
        ((android.view.View) cell(gallery, 1).getParent()).performClick();
        // Robolectric records started intents instead of launching them, so the content screen is
        // built by hand from this one.
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery119823_Content.class.getName(), started.getComponent().getClassName());
        // A default of -1 makes a missing extra fail rather than pass as index 0.
        assertEquals(1, started.getIntExtra("index_position", -1));

        Gallery119823_Content content = Robolectric.buildActivity(Gallery119823_Content.class, started).setup().get();
        String[] photos = names(R.array.Gallery119823_photo_files);
        assertEquals(photos[1], shownAsset((ImageView) content.findViewById(R.id.photo), photos));
        assertEquals(app().getString(R.string.Gallery119823_activity_title), ((Toolbar) content.findViewById(R.id.toolbar)).getTitle());
        // True because activity_000_classes names a loadable class other than the content screen.
        assertTrue(content.isParentReachable());

        shadowOf(content).clickMenuItem(android.R.id.home);
        // Up always finishes the screen, whether or not a parent was found.
        assertTrue(content.isFinishing());
        // The gallery is the first loadable, non-self entry of activity_000_classes.
        assertEquals(Gallery119823.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
    }
}
