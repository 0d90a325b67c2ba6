/*
 * A test helper that launches the gallery from the launcher intent and pumps the main looper until
 * every laid-out cell has a drawable. It then reads cells, long-press context menus and decoded
 * pictures. Thumbnails decode on a real background thread, so launch alternates sleeping with
 * idling the paused main looper to let the posted results land. Pictures are identified by
 * decoding the asset bytes and comparing pixels with Bitmap.sameAs, so a match means same content,
 * not same object.
 */
package com.myapp.Fruits.WallpaperHd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;

/** Drives the app as a user would: launches it, looks at its cells and photos. */
final class GalleryDriver {
    /**
     * The asset folder of the gallery photos; the content screen builds its paths from the same
     * folder.
     */
    static final String FOLDER = "Gallery119823/gallery_0/";

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the launcher starts, and waits until every thumbnail is shown. */
    static Gallery119823 launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // asSubclass throws ClassCastException if the launcher's activity is not a Gallery119823.
        return launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Gallery119823.class), launch);
    }

    static Gallery119823 launch(Class<? extends Gallery119823> activity, Intent launch) throws Exception {
        // setup drives the activity through create, start, postCreate, resume and visible, so the
        // RecyclerView lays out its children.
        Gallery119823 gallery = Robolectric.buildActivity(activity, launch).setup().get();
        // At most 500 rounds of 10 ms, about 5 s; on timeout it returns anyway and the caller's
        // own assertions fail.
        for (int waited = 0; waited < 500 && !allShown(gallery); waited++) {
            Thread.sleep(10);
            // Idling runs the main-thread posts that put decoded thumbnails into their views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return gallery;
    }

    private static boolean allShown(Gallery119823 gallery) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (cell(gallery, i).getDrawable() == null) {
                return false;
            }
        }
        // An empty recycler counts as not shown, so the loop keeps waiting for layout instead of
        // passing at once.
        return recycler.getChildCount() > 0;
    }

    static ImageView cell(Gallery119823 gallery, int index) {
        // getChildAt indexes laid-out children, which match adapter positions only while nothing
        // has scrolled.
        View entry = ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(index);
        return entry.findViewById(R.id.thumbnail);
    }

    /** Long-presses a cell and gives the context menu that opens. */
    static AlertDialog contextMenu(Gallery119823 gallery, int index) {
        ((View) cell(gallery, index).getParent()).performLongClick();
        // Relies on the context menu appearing as the latest dialog that Robolectric recorded, and
        // on it being an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static MenuItem entry(AlertDialog menu, int position) {
        return (MenuItem) menu.getListView().getAdapter().getItem(position);
    }

    /** Chooses the context menu entry of that group for a cell. */
    static void choose(Gallery119823 gallery, int index, int group) {
        // Opens a fresh menu on each call.
        AlertDialog menu = contextMenu(gallery, index);
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            if (entry(menu, i).getGroupId() == group) {
                // clickOnItem runs the entry's handler, and the idle that follows runs anything it
                // posted.
                shadowOf(menu).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails loudly when no entry has that group id, instead of silently doing nothing.
        throw new AssertionError("no entry of group " + group);
    }

    static String[] names(int arrayId) {
        return app().getResources().getStringArray(arrayId);
    }

    static byte[] asset(String name) throws IOException {
        try (InputStream in = app().getAssets().open(FOLDER + name)) {
            return in.readAllBytes();
        }
    }

    static boolean shows(Bitmap bitmap, String name) throws IOException {
        byte[] bytes = asset(name);
        // Both bitmaps are decoded by BitmapFactory, so sameAs compares like with like: size,
        // config and pixels.
        return bitmap.sameAs(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** The file among names whose picture the view shows, or null. */
    static String shownAsset(ImageView view, String[] names) throws IOException {
        // Throws NullPointerException if the view has no drawable, and ClassCastException if it is
        // not a BitmapDrawable.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        for (String name : names) {
            if (shows(shown, name)) {
                return name;
            }
        }
        return null;
    }
}
