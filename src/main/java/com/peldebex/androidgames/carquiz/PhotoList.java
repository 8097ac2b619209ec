/*
 * Shows a category's photos as a grid of thumbnails read from the app's files folder, each marked
 * with its solved state, and opens a photo screen for the one tapped. onCreate sizes the
 * thumbnails from the screen width and orientation, opens the database, loads the cursor and
 * attaches PhotoAdapter, which decodes each saved file at reduced size and overlays a status icon.
 * A tap records photoId and starts the photo activity with request code 5. onActivityResult then
 * writes the returned flags for that photoId, reloads the cursor and redraws the grid.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * ACTIVITY: Shows all photos and their status for a given category
 */
@SuppressWarnings("deprecation")
public class PhotoList extends Activity {
    
    // Local data
    private final BitmapFactory.Options options = new BitmapFactory.Options();
    private String category;
    /**
     * Set by the PhotoAdapter constructor. getView and the item click handler both read it, so the
     * adapter must be created before either runs.
     */
    private Context context;
    /**
     * Replaced by loadCursor after each accepted result; the adapter and click handler always read
     * whichever cursor is current.
     */
    private Cursor cursor;
    /**
     * Scratch fields, overwritten by every getView call and every click.
     */
    private String imageUrl;
    private Resources resources;
    private String photoPath;
    private CarQuizDatabase photoAdapterDatabase;
    /**
     * Set on click and read in onActivityResult to know which photo the returned solved flags
     * belong to.
     */
    private int photoId;

    // Display and image elements
    private GridView gridView;
    /**
     * Thumbnail size in pixels, computed in onCreate and used for the grid column width, each
     * ImageView's layout and the decode target.
     */
    private int thumbWidth, thumbHeight;

    // Mobile ads
    private AdView adView;

    /**
     * Overlays a Bitmap over another
     * @param main
     * @param overlay
     * @return
     */
    private Bitmap overlayBitmap(Bitmap main, Bitmap overlay, boolean resizeOverlay) {

        Bitmap mergedBitmap = null;

        // Create blank bitmap
        try {

            // A null main means the photo file could not be decoded. The placeholder drawable is
            // returned in its place, and overlay is neither drawn nor recycled.
            if (main == null) {
                Log.w("PhotoList", "Photo not found");
                Bitmap notFound = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo_not_found, options);
                return notFound;
            }

            // A blank bitmap with the main image's size and pixel format. A failure here leaves
            // mergedBitmap null and leads to the error branch below.
            mergedBitmap = Bitmap.createBitmap(main.getWidth(), main.getHeight(), main.getConfig());

        } catch (Exception e) {
            Log.e("PhotoList", "Error creating overlayed bitmap: " + e.toString());
        }

        if (mergedBitmap != null) {

            Canvas canvas = new Canvas(mergedBitmap);
            // Draw background bitmap first
            canvas.drawBitmap(main, 0, 0, null);
            // Draw overlay, resize if required
            if (resizeOverlay) {
                // Scaling stretches the overlay across the whole photo. getView passes false, so
                // the status icon is drawn at its own size in the top left corner.
                canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, main.getWidth(), main.getHeight(), false), 0, 0, null);
            } else {
                canvas.drawBitmap(overlay, 0, 0, null);
            }

            // Recycle images to keep memory retention to minimum
            main.recycle();
            overlay.recycle();

            // Both inputs have been recycled above, so callers may only use the returned bitmap.
            return mergedBitmap;

        } else {

            Log.e("PhotoList", "Error creating overlayed bitmap");
            return null;

        }

    }

    /**
     * Calculates the sample size to decode an image
     * at roughly the requested pixel size
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // A value of 1 means full size, and it is kept when the image already fits the requested
        // size in both dimensions.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of requested height and width to the raw
            final int heightRatio;
            final int widthRatio;
            // Wider-than-tall images divide by the requested height, all others by the requested
            // width, rounded to the nearest whole number. An 800x450 image for a 400x225 thumb
            // gives round(450/225) = 2. A 300x600 image for the same thumb gives round(300/400) =
            // 1, so it is decoded at full size. A ratio below 0.5 rounds to 0, which the decoder
            // treats like 1.
            if (width > height) {
                heightRatio = Math.round((float) height / (float) reqHeight);
                inSampleSize = heightRatio;
            } else {
                widthRatio = Math.round((float) width / (float) reqWidth);
                inSampleSize = widthRatio;
            }

        }

        return inSampleSize;

    }

    /**
     * Loads image from file and resizes image to pixel size
     * for memory saving
     * @param photoPath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static Bitmap decodeSampledFile(String photoPath, int reqWidth, int reqHeight) {

        // Get only image dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        // When the file is missing or is not an image, the bounds pass leaves a negative height,
        // and null is returned without a second decode.
        if (options.outHeight < 0) {
            return null;
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode final image
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels, reduced by inSampleSize in each dimension.
        return BitmapFactory.decodeFile(photoPath, options);

    }

    /**
     * Loads resource from drawable and resizes image to pixel size
     * for memory saving
     * @param res
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // Get only image dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same two-pass scheme as decodeSampledFile, but for a drawable resource and without the
        // missing-image check.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode final image
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Starts 'cursor' and queries database
     */
    private void loadCursor() {
        // Replaces the cursor the adapter reads from; getView and the click handler pick up the
        // new one through the field.
        cursor = photoAdapterDatabase.queryCategory(category);
        startManagingCursor(cursor);
        cursor.moveToFirst();
    }

    /**
     * Basic ad request for mobile ads
     * @return
     */
    private AdRequest buildAdRequest() {
        // Build request with test devices
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("D3DD331531BBE5DDF6417F600A507486");
        builder.addTestDevice("92287A48F75D1986E3AD16F29D9203D0");
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        return builder.build();
    }

    /**
     * Adapter showing photo thumbnails with their solved status
     */
    class PhotoAdapter extends BaseAdapter {

        /**
         * Fills the activity's resources and context fields, which getView and the click handler
         * depend on.
         */
        PhotoAdapter(Context context) {
            resources = getResources();
            PhotoList.this.context = context;
        }

        @Override
        public final int getCount() {
            // One thumbnail per row of the current cursor.
            return cursor.getCount();
        }

        @Override
        public final Object getItem(int position) {
            // Items are identified by grid position only; the row data is read from the cursor in
            // getView.
            return Integer.valueOf(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView;

            // New views get the thumbnail size and FIT_XY scaling. Recycled views keep those
            // settings and only get a new bitmap.
            if (convertView == null) {
                // Create ImageView
                imageView = new ImageView(context);
                // Set layout params, dimensions, scale type
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(thumbWidth, thumbHeight);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(2, 2, 2, 2);
            } else {
                // Recycled view
                imageView = (ImageView) convertView;
            }

            try {

                // Load image from cursor
                if (!cursor.isClosed()) {

                    // The shared cursor is moved to this row, so any other code reading it must
                    // reposition first, as the click handler does.
                    cursor.moveToPosition(position);

                    // Generate path and get image
                    imageUrl = cursor.getString(cursor.getColumnIndex("image"));
                    // The path is rebuilt as the files folder, then "/", the category, "_" and the
                    // URL's last segment, which is the same name PhotoDownloadActivity saves
                    // under.
                    photoPath = context.getFilesDir() + "/" + category + "_" + imageUrl.substring(imageUrl.lastIndexOf("/") + 1);

                    Bitmap photo = null;

                    // Both flags 1 gives the photo with the online icon, and exactly one flag 1
                    // gives the invisible icon. Neither gives the bare photo, or a save icon when
                    // no file exists. A missing file in the first two cases becomes the not-found
                    // image through overlayBitmap.
                    if (cursor.getInt(cursor.getColumnIndex("solved_first")) == 1 && cursor.getInt(cursor.getColumnIndex("solved_second")) == 1) {
                        // Both solved, overlay photo with online icon
                        photo = decodeSampledFile(photoPath, thumbWidth, thumbHeight);
                        photo = overlayBitmap(photo,
                                BitmapFactory.decodeResource(context.getResources(), android.R.drawable.presence_online), false);

                    } else if (cursor.getInt(cursor.getColumnIndex("solved_first")) == 1 || cursor.getInt(cursor.getColumnIndex("solved_second")) == 1) {
                        // One solved, overlay photo with invisible icon
                        photo = decodeSampledFile(photoPath, thumbWidth, thumbHeight);
                        photo = overlayBitmap(photo,
                                BitmapFactory.decodeResource(context.getResources(), android.R.drawable.presence_invisible), false);

                    } else {
                        // No guesses, show photo or default
                        if (decodeSampledFile(photoPath, thumbWidth, thumbHeight) == null) {
                            // Decode blank save photo
                            photo = decodeSampledResource(context.getResources(), android.R.drawable.ic_menu_save, thumbWidth, thumbHeight);
                        } else {
                            // Decode photo
                            photo = decodeSampledFile(photoPath, thumbWidth, thumbHeight);
                        }

                    }

                    // photo is null when overlayBitmap fails, which leaves the view with no image.
                    imageView.setImageBitmap(photo);

                } else {
                    Log.e("PhotoList", "Cursor is closed!!");
                }

            } catch (Exception e) {
                // Any failure while reading the row or decoding is logged, and the view is
                // returned as it stands, so one bad row does not stop the grid from drawing.
                Log.w("PhotoList", "Exception while generating content for view " + imageView + " " + e.toString());
            }

            return imageView;
        }

    }


    /**
     * Handles the result of the photo activity
     * and stores the solved status of the photo
     * @param requestCode ID of the request
     * @param resultCode Exit type
     * @param data Passed data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5 is the request code passed by the item click handler. Results from other requests, or
        // ones that are not OK, only lead to the redraw below.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            Log.v("PhotoList", "Result OK: " + resultCode);
            Bundle extras = data.getExtras();
            // When both parts are solved, the whole photo is marked solved and an analytics event
            // labelled with the photo id is sent. Otherwise each part that came back solved is
            // marked on its own.
            if (extras.getInt("solved_first") == 1 && extras.getInt("solved_second") == 1) {
                photoAdapterDatabase.markSolved(photoId);

                // App Analytics: photo solved
                CQApplication application = (CQApplication) getApplication();
                Tracker tracker = application.getTracker(CQApplication.TrackerId.APP_TRACKER);
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

                eventBuilder.setCategory("Photo");
                eventBuilder.setAction("Solved");
                eventBuilder.setLabel(String.valueOf(photoId));
                tracker.send(eventBuilder.build());

            } else {

                if (extras.getInt("solved_first") == 1) {
                    photoAdapterDatabase.markFirstSolved(photoId);
                }

                if (extras.getInt("solved_second") == 1) {
                    photoAdapterDatabase.markSecondSolved(photoId);
                }

            }
            // Re-query so the grid reads the new solved flags; without it getView would draw from
            // the old rows.
            loadCursor();

        } else {
            Log.v("PhotoList", "Result KO: " + resultCode);
        }

        // Redraws every visible thumbnail, whatever the result.
        gridView.invalidateViews();

    }

    /**
     * Create view
     * Set screen density-based thumbnail sizes
     * Open photo
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_list);

        // Get category from selection
        Bundle extras = getIntent().getExtras();
        category = extras.getString("cat");

        // Set title
        resources = getResources();
        int resourceId;
        // The category must equal the name of a string resource in the application's package; that
        // string becomes the title.
        resourceId = resources.getIdentifier(category, "string", getApplication().getClass().getPackage().getName());
        setTitle(resources.getString(resourceId));

        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Below Lollipop the home icon is also shown next to the up arrow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getActionBar().setDisplayShowHomeEnabled(true);
        }

        // Set thumb size
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Landscape gives three columns and portrait two, each a 16:9 box sized by the screen
        // width divided by the column count. A 1080 px portrait width gives 540x303 (1080*9/16 =
        // 607, then /2), and a 1920 px landscape width gives 640x360.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            thumbWidth = metrics.widthPixels / 3;
            thumbHeight = metrics.widthPixels * 9 / 16 / 3;
        } else {
            thumbWidth = metrics.widthPixels / 2;
            thumbHeight = metrics.widthPixels * 9 / 16 / 2;
        }

        Log.i("PhotoList", "Screen density: " + metrics.density + " densityDpi: " + metrics.densityDpi + " widthPx: " + metrics.widthPixels +
                " Thumbs: " + thumbWidth + "/" + thumbHeight);

        // Open db and get photo cursor, set custom adapter and show
        photoAdapterDatabase = new CarQuizDatabase(this);
        // Opened before loadCursor, which queries it; closed in onPause when finishing and again
        // in onDestroy.
        photoAdapterDatabase.open();

        loadCursor();

        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setColumnWidth(thumbWidth);
        // The column count uses the same divisor as thumbWidth.
        gridView.setNumColumns(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        // Creating the adapter here also sets context, which the click handler below reads when
        // building photoPath.
        gridView.setAdapter(new PhotoAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Get data from clicked thumb
                cursor.moveToPosition(position);
                // The cursor was moved to the tapped row just above, because getView may have left
                // it on any other row.
                imageUrl = cursor.getString(cursor.getColumnIndex("image"));
                photoPath = context.getFilesDir() + "/" + category + "_" + imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                photoId = cursor.getInt(cursor.getColumnIndex("photo_id"));

                // Launch new photo activity and pass photo data
                Intent intent = new Intent(getApplicationContext(), Photo.class);
                intent.putExtra("cat", category);
                intent.putExtra("photo_id", photoId);
                intent.putExtra("first", cursor.getString(cursor.getColumnIndex("first")));
                intent.putExtra("second", cursor.getString(cursor.getColumnIndex("second")));
                intent.putExtra("url", cursor.getString(cursor.getColumnIndex("image")));
                intent.putExtra("photo_image", photoPath);
                intent.putExtra("solved_first", cursor.getInt(cursor.getColumnIndex("solved_first")));
                intent.putExtra("solved_second", cursor.getInt(cursor.getColumnIndex("solved_second")));
                // The "solved" extra is added only when both parts are solved; otherwise it is
                // absent from the intent.
                if (cursor.getInt(cursor.getColumnIndex("solved_first")) == 1 && cursor.getInt(cursor.getColumnIndex("solved_second")) == 1) {
                    intent.putExtra("solved", 1);
                }
                // Open photo
                startActivityForResult(intent, 5);

            }

        });

        Log.i("PhotoList", "Showing photos for cat " + category);

        // The ad view exists only when ads are enabled, and onPause, onResume and onDestroy check
        // the same flag before touching it.
        if (CQApplication.ADS_ENABLED) {

            // Build ad view for gallery
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Banner size
            adView.setAdSize(AdSize.BANNER);
            // Load request
            adView.loadAd(buildAdRequest());

            // Add view to layout
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner is pinned to the bottom centre of the main layout.
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layout.addView(adView, adViewParams);

        }
        // App Analytics init, log this screen as a view
        CQApplication application = (CQApplication) getApplication();
        Tracker tracker = application.getTracker(CQApplication.TrackerId.APP_TRACKER);
        // The screen view is named after the category.
        tracker.setScreenName(category);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Close db and destroy ad view
     */
    @Override
    public void onDestroy() {
        photoAdapterDatabase.close();
        if (CQApplication.ADS_ENABLED) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes the user back to the previous activity
     * @param Item menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns to CQActivity. CLEAR_TOP removes the activities above an existing
                // instance of it instead of stacking a new one.
                Intent i = new Intent(this, CQActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Close db when finishing, else pause ad view
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity closes the database here. One that is only paused keeps it open and
        // just pauses the ad.
        if (isFinishing()) {
            photoAdapterDatabase.close();
        } else {
            if (CQApplication.ADS_ENABLED) {
                adView.pause();
            }
        }
    }

    /**
     * Resume ad view
     */
    @Override
    protected void onResume() {
        if (CQApplication.ADS_ENABLED) {
            adView.resume();
        }
        super.onResume();
    }

}
