/*
 * Shows a gallery's thumbnails in a grid and lets the user open, share or set as wallpaper each
 * photo, all kept under one asset folder. PhotoAdapter binds thumbnail names from one string-array
 * resource, while getPhotoAssetPath reads full-size names by the same position from a second
 * array. Taps go to onPhotoClicked, and long presses build a context menu whose item id carries
 * the position and whose group picks the action in onContextItemSelected. The wallpaper action
 * first checks a storage permission, with pendingPosition carrying the position across the
 * asynchronous request, and then applyWallpaper either streams the asset to WallpaperManager or
 * copies it to Pictures and offers it to other apps.
 */
package com.myapp.Fruits.WallpaperHd;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery119823 extends AndromoActivity implements ItemClickListener {
    /**
     * Evaluated once when the class loads; view holders, the context menu, applyWallpaper and
     * onContextItemSelected all read these static flags.
     */
    private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private static boolean shareEnabled = true;
    private static AndromoActivity.ParentNavigationHelper navigationHelper = new AndromoActivity.ParentNavigationHelper();
    PhotoAdapter adapter;
    int defaultLayoutType = -1;
    private int pendingIndex = -1;
    /**
     * Set just before WallpaperManager.setStream and cleared on failure or once
     * WallpaperChangeReceiver shows its toast, so only wallpaper changes started here are
     * announced.
     */
    private boolean awaitingWallpaperResult = false;
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperChangeReceiver();
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Both are computed in onCreate from the display size, and itemSize becomes each thumbnail's
     * square edge in pixels.
     */
    private int itemSize = 0;
    private int columnCount = 0;
    /**
     * Holds the position awaiting the wallpaper action, so that onRequestPermissionsResult can act
     * on it after the asynchronous permission request.
     */
    private int pendingPosition;
    /**
     * 1 selects a grid with spacing and any other value a single-column list; nothing here changes
     * it from 1.
     */
    private int layoutType = 1;
    /**
     * This is the request code passed by the rationale dialog's request, and
     * onRequestPermissionsResult acts only on code 2.
     */
    int permissionRequestCode;

    /**
     * Binds thumbnail file names to square ImageViews and routes taps and context menus to the
     * ItemClickListener given at construction.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        int arrayResId = R.array.Gallery119823_photo_index_files;
        private final LayoutInflater inflater;
        private ThumbnailLoader thumbnailLoader = null;
        Resources resources;
        String[] thumbnailFiles;
        private ItemClickListener clickListener;
        private int thumbnailSize;

        public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnailView = null;
            private ItemClickListener clickListener;

            public ThumbnailViewHolder(View view, int size, ItemClickListener clickListener) {
                super(view);
                this.clickListener = clickListener;
                view.setOnClickListener(this);
                if (Gallery119823.wallpaperEnabled || Gallery119823.shareEnabled) {
                    view.setOnCreateContextMenuListener(this);
                }
                this.thumbnailView = view.findViewById(R.id.thumbnail);
                if (this.thumbnailView != null) {
                    // Each cell is square, for example 250 by 250 pixels when onCreate computes an
                    // itemSize of 250.
                    this.thumbnailView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                }
            }

            public final void onClick(View view) {
                if (this.clickListener != null) {
                    // getAdapterPosition gives NO_POSITION (-1) once the holder is no longer
                    // bound, and that value is passed on unchanged.
                    this.clickListener.onPhotoClicked(getAdapterPosition());
                }
            }

            /**
             * The position becomes each item's id and the group id selects the action, 1 for
             * wallpaper and 3 for share, which onContextItemSelected switches on; a NO_POSITION id
             * is filtered out there.
             */
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                int index = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Gallery119823.wallpaperEnabled) {
                    menu.add(1, index, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Gallery119823.shareEnabled) {
                    menu.add(3, index, 0, R.string.photo_context_menu_share);
                }
            }
        }

        public PhotoAdapter(Context context, int size, ItemClickListener clickListener) {
            this.inflater = LayoutInflater.from(context);
            this.thumbnailLoader = ThumbnailLoader.getInstance(context);
            this.resources = context.getResources();
            // The thumbnail array sets the item count, and the full-size array read by
            // getPhotoAssetPath must hold at least as many entries, or its lookup by position
            // throws ArrayIndexOutOfBoundsException.
            this.thumbnailFiles = this.resources.getStringArray(this.arrayResId);
            this.thumbnailSize = size;
            this.clickListener = clickListener;
        }

        public final int getItemCount() {
            return this.thumbnailFiles.length;
        }

        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
            if (viewHolder != null && viewHolder.thumbnailView != null) {
                String thumbnailPath = "Gallery119823/gallery_0/" + this.thumbnailFiles[position];
                ThumbnailRequest request = new ThumbnailRequest(viewHolder.thumbnailView, thumbnailPath);
                // The path is stored as the view's tag before loading. A drawable returned at once
                // is shown and the tag cleared, while a null result leaves the tag and the request
                // to the loader.
                viewHolder.thumbnailView.setTag(thumbnailPath);
                BitmapDrawable drawable = this.thumbnailLoader.loadThumbnail(thumbnailPath, request);
                if (drawable != null) {
                    viewHolder.thumbnailView.setImageDrawable(drawable);
                    viewHolder.thumbnailView.setTag(null);
                }
            }
        }

        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false), this.thumbnailSize, this.clickListener);
        }
    }

    /**
     * WALLPAPER_CHANGED arrives for any wallpaper change on the device, so the toast appears only
     * while a change started here is awaited, and the flag is then cleared so that one change
     * gives one toast.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver {
        private WallpaperChangeReceiver() {
        }

        public final void onReceive(Context context, Intent intent) {
            if (Gallery119823.this.awaitingWallpaperResult) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery119823.this.awaitingWallpaperResult = false;
            }
        }
    }

    private Uri copyPhotoToPictures(int index, boolean isWallpaperFile) {
        Uri photoUri = null;
        String photoAssetPath = getPhotoAssetPath(index);
        File outputFile = null;
        if (photoAssetPath != "") {
            Uri assetUri = Uri.parse(photoAssetPath);
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();
                // A name without a dot has no extension.
                String extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                if (isWallpaperFile) {
                    if (fileName != null && !"".equals(fileName)) {
                        extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        extension = ".jpg";
                    }
                } else if (fileName == null || "".equals(fileName)) {
                    fileName = "image";
                    extension = ".jpg";
                }
                File picturesDir;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    // On API 8 and later the platform supplies the public Pictures directory, and
                    // on earlier versions the same location is built by hand under external
                    // storage.
                    picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Fruits Wallpaper Hd");
                } else {
                    picturesDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Fruits Wallpaper Hd");
                }
                if (!picturesDir.exists()) {
                    picturesDir.mkdirs();
                }
                String filePathString = picturesDir.getAbsolutePath();
                if (filePathString != null) {
                    filePathString = buildUniqueFileUri(filePathString, fileName, extension);
                }
                if (filePathString != null) {
                    photoUri = Uri.parse(filePathString);
                    if (photoUri != null) {
                        outputFile = new File(photoUri.getPath());
                    }
                }
                if (outputFile != null) {
                    AssetManager assetManager = getResources().getAssets();
                    try {
                        copyDescriptorToFile(assetManager.openFd(photoAssetPath), outputFile);
                        // Asks the media scanner to index the new file so that findMediaStoreUri
                        // can find its row.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", photoUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so findMediaStoreUri finds no file to offer.
                        outputFile.delete();
                    }
                }
            }
        }
        return photoUri;
    }

    /**
     * Gets a MediaStore content URI for a file in one of three ways: from an existing row matched
     * on its _data path, as null when no row matches and the file is gone, or by inserting a new
     * row holding just that path. The insert covers a file that exists but is not yet indexed, for
     * example while the scan requested by copyPhotoToPictures is still pending. The cursor is
     * closed on each branch before returning.
     */
    private static Uri findMediaStoreUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        Uri uri;
        if (cursor != null && cursor.moveToFirst()) {
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
            cursor.close();
            return uri;
        } else if (!file.exists()) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri;
        }
    }

    private static String buildUniqueFileUri(String targetPath, String baseName, String extension) {
        String fileName = baseName + extension;
        File targetFile = new File(targetPath, fileName);
        int counter = 0;
        while (targetFile.exists()) {
            counter++;
            fileName = baseName + counter + extension;
            targetFile = new File(targetPath, fileName);
        }
        return "file://" + targetPath + File.separator + fileName;
    }

    /**
     * Streams the bytes the descriptor covers into outputFile in 8 KB chunks until read returns
     * -1, overwriting any existing file. Copy errors and close errors are both printed and then
     * rethrown to the caller.
     */
    private static void copyDescriptorToFile(AssetFileDescriptor fd, File outputFile) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(fd.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            int n;
            while (true) {
                n = inputStream.read(buffer);
                if (n == -1) {
                    break;
                }
                outputStream.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                throw e2;
            }
        }
    }

    /**
     * Maps an adapter position to the full-size photo's asset path, so the entry "a.jpg" gives
     * "Gallery119823/gallery_0/a.jpg". An empty entry gives an empty string, which callers test
     * for before using the path.
     */
    private String getPhotoAssetPath(int index) {
        String[] photoFiles = getResources().getStringArray(R.array.Gallery119823_photo_files);
        if (!"".equals(photoFiles[index])) {
            return "Gallery119823/gallery_0/" + photoFiles[index];
        }
        return "";
    }

    /**
     * Sets the photo at index as wallpaper by one of two routes. Below API 9, on devices without
     * set-as support, the asset stream goes straight to WallpaperManager. Otherwise the photo is
     * copied to Pictures, given a MediaStore URI and sent in an ATTACH_DATA chooser so the user
     * picks the app that applies it. If no activity can handle that chooser, WallpaperSupport's
     * fallback is shown when one exists, and otherwise the direct stream route is used.
     */
    private void applyWallpaper(int index) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperSupport.supportsSetAs()) {
                String assetPath = getPhotoAssetPath(index);
                if (assetPath != "") {
                    try {
                        // Raised before the call so that the WALLPAPER_CHANGED broadcast it
                        // triggers finds the flag set and shows the success toast.
                        this.awaitingWallpaperResult = true;
                        InputStream is = getResources().getAssets().open(assetPath);
                        try {
                            WallpaperManager.getInstance(this).setStream(is);
                        } finally {
                            is.close();
                        }
                        getActivityTitleForAnalytics();
                    } catch (IOException e) {
                        this.awaitingWallpaperResult = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (wallpaperEnabled) {
                String assetPath = getPhotoAssetPath(index);
                if (assetPath != "") {
                    Uri fileUri = copyPhotoToPictures(index, wallpaperEnabled);
                    // A null result, such as after a failed copy whose file was deleted, ends the
                    // action without a chooser.
                    Uri mediaUri = findMediaStoreUri(this, new File(fileUri.getPath()));
                    if (mediaUri != null) {
                        Intent attachIntent = new Intent("android.intent.action.ATTACH_DATA");
                        attachIntent.setDataAndType(mediaUri, "image/*");
                        attachIntent.putExtra("mimeType", "image/*");
                        // The read and write grants travel with the content URI so that the chosen
                        // app can open the MediaStore entry.
                        attachIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(attachIntent, getString(R.string.set_as_chooser_title));
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivityTitleForAnalytics();
                        try {
                            startActivity(chooser);
                            return;
                        } catch (ActivityNotFoundException e2) {
                            if (WallpaperSupport.hasFallback()) {
                                WallpaperSupport.showFallback(this);
                                return;
                            }
                            try {
                                if (assetPath != "") {
                                    try {
                                        this.awaitingWallpaperResult = true;
                                        InputStream is = getResources().getAssets().open(assetPath);
                                        try {
                                            WallpaperManager.getInstance(this).setStream(is);
                                        } finally {
                                            is.close();
                                        }
                                        getActivityTitleForAnalytics();
                                    } catch (IOException e3) {
                                        this.awaitingWallpaperResult = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                    return;
                                }
                                return;
                            } catch (NullPointerException e4) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The detail activity is resolved by name, and if that class is absent the click does nothing.
     */
    @Override
    public final void onPhotoClicked(int index) {
        Class<?> contentActivityClass = null;
        try {
            contentActivityClass = Class.forName("com.myapp.Fruits.WallpaperHd.Gallery119823_Content");
        } catch (ClassNotFoundException e) {
        }
        if (contentActivityClass != null) {
            // The position travels as the "index_position" extra, and CLEAR_TOP removes any
            // activities above an existing instance of the detail activity in the task.
            Intent contentIntent = new Intent(this, contentActivityClass);
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contentIntent.putExtra("index_position", index);
            ActivityLauncher.start(this, contentIntent);
        }
    }

    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery119823_activity_title);
    }

    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean isParentReachable() {
        return navigationHelper.isParentReachable(this, "material");
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs the context menu action chosen for a thumbnail, where the item id is the adapter
     * position and the group id is the action. Group 1 sets the wallpaper once
     * WRITE_EXTERNAL_STORAGE is granted, and it asks first, through an explanatory dialog when the
     * system says a rationale should be shown. Group 3 shares the photo. Groups 1, 2 and 3 return
     * true even when nothing is done, and other groups go to the base class.
     */
    public boolean onContextItemSelected(MenuItem item) {
        int index = item.getItemId();
        // NO_POSITION is recorded when the holder was no longer bound. Such items go to the default
        // handling.
        if (index == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(item);
        }
        switch (item.getGroupId()) {
            case 1:
                if (wallpaperEnabled) {
                    // Code 2 is the one onRequestPermissionsResult handles. pendingPosition keeps
                    // the index because the result arrives in a later callback.
                    this.permissionRequestCode = 2;
                    this.pendingPosition = index;
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        applyWallpaper(this.pendingPosition);
                        break;
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                // Cancel requests nothing and the action is dropped.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Gallery119823.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Gallery119823.this.permissionRequestCode);
                                }
                            }
                        };
                        new AlertDialog.Builder(this).setMessage(getString(R.string.file_save_permission_request)).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
                        break;
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                        break;
                    }
                }
                break;
            case 2:
                break;
            case 3:
                if (shareEnabled) {
                    Intent intent = null;
                    if (shareEnabled) {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        String imageAssetPath = getPhotoAssetPath(index);
                        if (imageAssetPath != "") {
                            // The path after the authority is the asset path, and
                            // FileAssetProvider strips the leading slash and opens exactly that
                            // asset, e.g. Gallery119823/gallery_0/a.jpg.
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse("content://com.myapp.Fruits.WallpaperHd.provider.FileAssetProvider/" + imageAssetPath));
                            intent = Intent.createChooser(intent, getString(R.string.share_using));
                        } else {
                            // An empty asset name leaves nothing to share, so no chooser is
                            // started.
                            intent = null;
                        }
                    }
                    if (intent != null) {
                        startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister call in onDestroy, so the receiver stays active for as long
        // as this activity exists, including while another app is in front.
        registerReceiver(this.wallpaperChangeReceiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"));
        if (this.defaultLayoutType == -1) {
            this.defaultLayoutType = AppSettings.getLayoutType(this);
        }
        setToolbarTitle(R.string.Gallery119823_activity_title);
        this.recyclerView = findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // The cell edge starts as a third of the shorter side, and the column count is rounded
            // up so that the cells fill the width. On a 1000 by 1500 display: min(333, 500) = 333,
            // 1000 / 333 = 3, 3 < 3.003 so 4 columns, and the final edge is 1000 / 4 = 250. On
            // 1080 by 1920 the division is exact and gives 3 columns of 360.
            this.itemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            this.columnCount = display.getWidth() / this.itemSize;
            if (this.columnCount < (double) display.getWidth() / this.itemSize) {
                this.columnCount++;
            }
            this.itemSize = display.getWidth() / this.columnCount;
            this.recyclerView.setHasFixedSize(true);
            switch (this.layoutType) {
                case 0:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    this.layoutManager = new GridLayoutManager(this, this.columnCount);
                    break;
                default:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new PhotoAdapter(this, this.itemSize, this);
            if (this.layoutType == 1) {
                // Spacing is added only for the grid layout.
                this.recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0f));
            }
            this.recyclerView.setAdapter(this.adapter);
        }
        findViewById(R.id.contentAdLayout);
        AdLoader.load();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        findViewById(R.id.contentAdLayout);
        AdLoader.load();
    }

    public void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.wallpaperChangeReceiver);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Completes a wallpaper action that onContextItemSelected deferred under request code 2, using
     * the saved pendingPosition. A denial, or an empty grantResults, which the platform sends when
     * a request is cancelled, drops the action without any message.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    applyWallpaper(this.pendingPosition);
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * This layout is expected to contain the R.id.recycler view, and onCreate skips the whole grid
     * setup when that view is not found.
     */
    protected void setContentView() {
        setContentView(R.layout.photo_index_main);
    }
}
