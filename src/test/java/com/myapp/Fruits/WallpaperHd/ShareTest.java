/*
 * Tests the share entry of a cell's long-press menu and the two content providers behind shared
 * and saved photos. Sharing must start a chooser whose inner send intent carries a stream URI that
 * reads back as the asset's exact bytes. An empty photo entry must start nothing. The asset
 * provider is checked for its type, its one-row query, its smaller column set for a missing file
 * and the message of the error it raises. FileProvider is checked for serving a photo written to
 * the public Pictures folder.
 */
package com.myapp.Fruits.WallpaperHd;

import static com.myapp.Fruits.WallpaperHd.GalleryDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The authority of the app's asset provider; the tests append asset paths to it.
     */
    private static final String ASSETS = "content://com.myapp.Fruits.WallpaperHd.provider.FileAssetProvider/";

    private static byte[] read(Uri uri) throws Exception {
        // Goes through the ContentResolver, so the provider's own openFile path is what is being
        // read.
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void shareHandsOverThePhotosStream() throws Exception {
        Gallery119823 gallery = launch();
        AlertDialog menu = contextMenu(gallery, 2);
        // Exactly two entries, wallpaper first and share second; the group ids used with choose
        // are 1 and 3.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        assertEquals(app().getString(R.string.photo_context_menu_wallpaper), entry(menu, 0).getTitle().toString());
        assertEquals(app().getString(R.string.photo_context_menu_share), entry(menu, 1).getTitle().toString());
        // Dismissed so that the fresh menu opened by choose becomes the latest dialog.
        menu.dismiss();

        // Group 3 is the share entry, here for the third cell.
        choose(gallery, 2, 3);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app().getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Byte equality shows the URI streams the asset file itself, not a re-encoded copy.
        assertArrayEquals(asset(names(R.array.Gallery119823_photo_files)[2]), read(stream));
    }

    /** A gallery whose second photo file entry is empty, read as a new string as resources give it. */
    public static class EmptyEntryGallery extends Gallery119823 {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public String[] getStringArray(int id) {
                    String[] entries = super.getStringArray(id);
                    // Only the photo file list is changed; every other array passes through as
                    // read.
                    if (id == R.array.Gallery119823_photo_files) {
                        entries[1] = new String();
                    }
                    return entries;
                }
            };
        }
    }

    @Test
    public void emptyEntryIsNotShared() throws Exception {
        Gallery119823 gallery = launch(EmptyEntryGallery.class, null);
        choose(gallery, 1, 3);
        // Index 1 is the altered entry, so sharing it must start no activity at all.
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void assetProviderDescribesAndRefuses() throws Exception {
        ContentResolver resolver = app().getContentResolver();
        Uri uri = Uri.parse(ASSETS + FOLDER + "banana.jpg");
        assertEquals("image/jpeg", resolver.getType(uri));
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // _display_name and _data both hold the bare file name, not the asset path.
            assertEquals("banana.jpg", row.getString(row.getColumnIndex("_display_name")));
            // _size is the asset's length in bytes.
            assertEquals(asset("banana.jpg").length, row.getLong(row.getColumnIndex("_size")));
            assertEquals("image/jpeg", row.getString(row.getColumnIndex("mime_type")));
            assertEquals("banana.jpg", row.getString(row.getColumnIndex("_data")));
        }

        // cherry.jpg is not among the gallery's assets.
        Uri missing = Uri.parse(ASSETS + FOLDER + "cherry.jpg");
        try (Cursor row = resolver.query(missing, null, null, null, null)) {
            // For a missing asset the row drops _size and keeps name, type and data, in that
            // order.
            assertEquals(Arrays.asList("_display_name", "mime_type", "_data"), Arrays.asList(row.getColumnNames()));
        }
        try {
            read(missing);
            // Reaching fail means the missing asset was opened after all.
            fail();
        } catch (FileNotFoundException e) {
            // The message is the unable_to_open_file string formatted with the requested URI.
            assertEquals(app().getString(R.string.unable_to_open_file, missing), e.getMessage());
        }
    }

    @Test
    public void fileProviderServesSavedPhotos() throws Exception {
        // On a device the public folders lie inside external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The same folder that WallpaperTest reads saved copies from.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Fruits Wallpaper Hd");
        // The result is ignored; mkdirs also returns false when the folder already exists.
        folder.mkdirs();
        File saved = new File(folder, "kiwi.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(asset("kiwi.jpg"));
        }
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so this also checks that the Pictures folder is covered.
        Uri uri = FileProvider.getUriForFile(app(), "com.myapp.Fruits.WallpaperHd.fileprovider", saved);
        assertArrayEquals(asset("kiwi.jpg"), read(uri));
    }
}
