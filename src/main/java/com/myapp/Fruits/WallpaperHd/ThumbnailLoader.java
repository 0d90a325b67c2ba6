/*
 * A process-wide singleton, built on the application context. It returns a cached thumbnail at
 * once; otherwise it decodes the asset on one background thread and posts the result to the main
 * looper. There the drawable is cached and handed to the ThumbnailRequest, which decides whether
 * its view still wants it. The cache is read in loadThumbnail and written only in main-thread
 * posts. The HashMap therefore needs no locking as long as loadThumbnail is itself called on the
 * main thread.
 */
package com.myapp.Fruits.WallpaperHd;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes asset thumbnails off the main thread and keeps them for the life of the process. The
 * cache is only touched on the main thread.
 */
public class ThumbnailLoader {
    private static ThumbnailLoader instance;
    private final Context context;
    /**
     * Unbounded: entries are never removed, so memory grows with each distinct path loaded.
     */
    private final Map<String, BitmapDrawable> cache = new HashMap<String, BitmapDrawable>();
    /**
     * A single thread runs decodes one at a time, in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThumbnailLoader(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that two first calls cannot build two instances; keeping the application
     * context means no Activity is held for the life of the process.
     */
    public static synchronized ThumbnailLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ThumbnailLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail, or null after queueing its decoding; the request then gets it
     * on the main thread.
     */
    public BitmapDrawable loadThumbnail(final String assetPath, final ThumbnailRequest request) {
        BitmapDrawable cached = this.cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        // Nothing marks a decode as in flight, so two requests for the same uncached path both
        // decode it, and the later result replaces the cache entry.
        this.executor.execute(new Runnable() {
            public void run() {
                BitmapDrawable decoded = null;
                try (InputStream is = context.getAssets().open(assetPath)) {
                    decoded = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(is));
                } catch (IOException e) {
                    // A failed open leaves decoded null; the post below then skips the cache and
                    // never calls the request back.
                    e.printStackTrace();
                }
                final BitmapDrawable drawable = decoded;
                // Posting to the main looper keeps the cache write and the view update on the UI
                // thread.
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (drawable != null) {
                            cache.put(assetPath, drawable);
                            request.onThumbnailLoaded(drawable);
                        }
                    }
                });
            }
        });
        // Null means only that the decode was queued; the drawable arrives later through the
        // request.
        return null;
    }
}
