/*
 * Tests the set-as-wallpaper menu entry, group 1. With storage permission it copies the photo into
 * Pictures/Fruits Wallpaper Hd and offers an ATTACH_DATA chooser on a MediaStore URI. Without
 * permission it asks under request code 2 and goes on only once the permission is granted. When no
 * app takes set-as, the photo is set through WallpaperManager, and one toast follows the
 * wallpaper-changed broadcasts.
 */
package com.myapp.Fruits.WallpaperHd;

import static com.myapp.Fruits.WallpaperHd.GalleryDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static File saved(String name) {
        // Saved copies live in the app's own subfolder of the public Pictures folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Fruits Wallpaper Hd/" + name);
    }

    private static void assertAttachChooser(Intent chooser) {
        assertEquals(app().getString(R.string.set_as_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The data URI lies under the external images collection, so the offered item is a
        // MediaStore image rather than a file path.
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void setAsWallpaperSavesACopyAndOffersIt() throws Exception {
        // Granting the permission up front skips the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Gallery119823 gallery = launch();
        String[] photos = names(R.array.Gallery119823_photo_files);
        choose(gallery, 0, 1);
        assertAttachChooser(shadowOf(gallery).getNextStartedActivity());
        choose(gallery, 1, 1);
        assertAttachChooser(shadowOf(gallery).getNextStartedActivity());
        // The first copy is wallpaper.jpg and the second wallpaper1.jpg, so a second save does not
        // overwrite the first.
        assertArrayEquals(asset(photos[0]), Files.readAllBytes(saved("wallpaper.jpg").toPath()));
        assertArrayEquals(asset(photos[1]), Files.readAllBytes(saved("wallpaper1.jpg").toPath()));
    }

    @Test
    public void withoutStoragePermissionItAsksFirst() throws Exception {
        Gallery119823 gallery = launch();
        choose(gallery, 3, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        // This request code must match the one passed to onRequestPermissionsResult below.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity; the next poll being
        // null shows that nothing else started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(gallery).getNextStartedActivity().getAction());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // -1 is PackageManager.PERMISSION_DENIED, after which nothing starts.
        gallery.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{-1});
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // 0 is PERMISSION_GRANTED; the chooser then starts as if the entry had been chosen again.
        gallery.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{0});
        assertAttachChooser(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void withoutSetAsAppThePhotoGoesToWallpaperManager() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With checkActivities on, starting an intent that no installed activity handles throws as
        // on a device, so set-as finds no taker here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Gallery119823 gallery = launch();
        choose(gallery, 2, 1);
        // The system wallpaper must hold the third photo's pixels.
        assertTrue(shows(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM), names(R.array.Gallery119823_photo_files)[2]));
        // No toast yet: the toast waits for the wallpaper-changed broadcast.
        assertEquals(0, ShadowToast.shownToastCount());

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Two broadcasts must give only one toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling delivers the broadcasts queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app().getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }
}
