/*
 * Serves images packed in the app's assets through content URIs, taking the URI path minus its
 * leading slash as the asset name. onCreate caches the AssetManager that openAssetFile,
 * openTypedAssetFile and query all read from, so none of them works before it runs. getType
 * reports image/jpeg for every URI, and the write methods change nothing, returning 0 or null.
 */
package com.myapp.Fruits.WallpaperHd;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    private AssetManager assetManager;

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        return "image/jpeg";
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public boolean onCreate() {
        this.assetManager = getContext().getAssets();
        return true;
    }

    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // For a URI path "/Gallery119823/gallery_0/a.jpg", dropping the first character gives the
        // asset name "Gallery119823/gallery_0/a.jpg".
        String filename = uri.getPath().substring(1);
        if (filename == null) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
        try {
            // openFd throws IOException for an asset stored compressed in the package as well as
            // for a missing one, and both surface as FileNotFoundException, the only checked
            // exception this method may throw.
            return this.assetManager.openFd(filename);
        } catch (IOException ioe) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        return null;
    }

    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // The MIME filter and options are ignored, and the asset is opened exactly as
        // openAssetFile does.
        String filename = uri.getPath().substring(1);
        if (filename == null) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
        try {
            return this.assetManager.openFd(filename);
        } catch (IOException ioe) {
            throw new FileNotFoundException(buildErrorMessage(uri));
        }
    }

    private static String buildErrorMessage(Uri uri) {
        // The message is formatted from a string resource through the application singleton, with
        // the URI as its argument.
        return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String filename = uri.getPath().substring(1);
        // Stays 0 when the asset cannot be opened, which drops the size column
        long fileLength = 0;
        if (filename != null) {
            try {
                // The descriptor is opened only to read the asset's length and is closed right
                // after, and failures to open or close it are swallowed.
                AssetFileDescriptor fd = this.assetManager.openFd(filename);
                if (fd != null) {
                    fileLength = fd.getLength();
                    try {
                        fd.close();
                    } catch (IOException ioe2) {
                    }
                }
            } catch (IOException ioe) {
            }
        }
        String[] cols;
        if (fileLength == 0) {
            // Both the name and the data columns hold the URI's last path segment, such as
            // "a.jpg", not a full path.
            cols = new String[]{"_display_name", "mime_type", "_data"};
        } else {
            cols = new String[]{"_display_name", "_size", "mime_type", "_data"};
        }
        MatrixCursor m = new MatrixCursor(cols);
        if (fileLength == 0) {
            m.addRow(new Object[]{uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        } else {
            m.addRow(new Object[]{uri.getLastPathSegment(), fileLength, "image/jpeg", uri.getLastPathSegment()});
        }
        return m;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
