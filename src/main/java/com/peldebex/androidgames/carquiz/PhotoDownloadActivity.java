/*
 * Downloads cover photos over HTTP and saves them as JPEG files in the app's private files folder,
 * showing a count and a progress bar. onCreate picks a mode from its extras: a "url" and "name"
 * pair downloads one photo, and a "cat" alone queries the database for that category's image URLs
 * and starts one DownloadTask per row. Anything else ends the activity at once. Each task fetches
 * its bitmap in the background, then on the UI thread stores it and calls onDownloadFinished,
 * which finishes once the completed count reaches totalCount.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ACTIVITY: Downloads and stores cover photos
 */
public class PhotoDownloadActivity extends Activity {

    // Local data
    private String category;
    private String url;
    private String fileName;
    private Cursor cursor;
    private CarQuizDatabase coverDatabase;
    /**
     * Counts finished tasks, failed downloads included, and is compared with totalCount.
     */
    private int downloadedCount = 0;
    private int totalCount = 0;
    /**
     * Counts only bitmaps actually written to disk, so it can be lower than downloadedCount; it is
     * used just in the final log line.
     */
    private int storedCount = 0;

    // UI elements
    private TextView totalText;
    private TextView downloadedText;
    private ProgressBar progressBar;

    /**
     * Download image from a specific URL
     * @param url
     * @return Bitmap object with image downloaded
     */
    private Bitmap downloadBitmap(String url) {

        // Init bitmap params
        BitmapFactory.Options options = new BitmapFactory.Options();

        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;

        try {

            // Any IOException from the URL, the connection or the stream is logged, and the method
            // falls through to return null. storeBitmap treats that null as nothing to store.
            URL imageUrl = new URL(url);

            // Open connection and get input stream
            urlConnection = (HttpURLConnection) imageUrl.openConnection();
            // Read buffer of 16 KB for the decoder.
            int inputStreamsize = 16 * 1024;

            in = new BufferedInputStream(urlConnection.getInputStream(), inputStreamsize);

            // Load and return bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            return bitmap;

        // Error handler
        } catch (IOException e) {
            Log.e("PhotoDownloadActivity", "Error downloading image from " + url + " - " + e);

        // Disconnect when all done
        } finally {
            // Runs on both success and failure, after the return value is computed, so the
            // connection and stream are released before the bitmap is handed back.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Close input stream
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                }
            }
        }

        return null;

    }

    /**
     * Downloads a single photo
     */
    private void startDownload(String url, String fileName) {

        // Single mode expects exactly one completion, so onDownloadFinished finishes after the
        // first task.
        totalCount = 1;
        totalText.setText("1");
        downloadedText.setText(String.valueOf(downloadedCount));
        progressBar.setMax(totalCount);
        // The task below gets only the part of the name after the last "/", because openFileOutput
        // takes a bare file name; "a/b/cars_7.jpg" becomes "cars_7.jpg".
        System.gc();

        // Call download
        new DownloadTask().execute(url, fileName.substring(fileName.lastIndexOf("/") + 1), "yes");

    }

    /**
     * Load cursor to get DL URLs
     * Downloads cover images
     */
    private void loadCoverUrls() {

        // The cursor is handed to the activity to manage, so its lifecycle follows the activity's.
        cursor = coverDatabase.queryCategory(category);
        startManagingCursor(cursor);
        cursor.moveToFirst();

        // Set before any task starts, so every onDownloadFinished call compares against the full
        // row count.
        totalCount = cursor.getCount();
        totalText.setText(String.valueOf(totalCount));
        downloadedText.setText(String.valueOf(downloadedCount));
        progressBar.setMax(totalCount);

        Log.i("PhotoDownloadActivity", cursor.getCount() + " cover URLs loaded");
        System.gc();

        // Iterate on cursor, generate file names and download content
        while (!cursor.isAfterLast()) {

            // The url and fileName fields are overwritten on every row, so each DownloadTask
            // receives its own copies as execute parameters rather than reading the fields later.
            url = cursor.getString(cursor.getColumnIndex("image"));
            // The saved name is the category, an underscore and the URL's last path segment:
            // category "sports" with ".../42.jpg" gives "sports_42.jpg". The photo grid rebuilds
            // this same name, and the delete screen filters on the prefix.
            fileName = category + "_" + url.substring(url.lastIndexOf("/") + 1);

            // Call download
            new DownloadTask().execute(url, fileName, "yes");

            cursor.moveToNext();

        }

        // No cover URLs: no download will finish the activity
        if (totalCount == 0) {
            finish();
        }

    }

    /**
     * Stores Bitmap locally in app's files folder
     * @param bitmap
     * @param fileName
     */
    private void storeBitmap(Bitmap bitmap, String fileName) {

        // A null bitmap, from a failed download or a cancelled task, is only logged and is not
        // counted in storedCount.
        if (bitmap != null) {

            // Open file in app's files folder, closed again even when storing fails
            try (final FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE)) {
                // Store bitmap as JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();          // Flush/close streams
                fos.close();
                // The bitmap is recycled once written, so nothing may use it after this call.
                bitmap.recycle();
                storedCount++;
            } catch (Exception e) {
                Log.e("PhotoDownloadActivity", "Error while storing bitmap" + "\n" + e.toString());
            }

        } else {
            Log.w("PhotoDownloadActivity", "Bitmap is null");
        }

    }

    /**
     * Update text label and progress bar on each DL
     * End activity when last cover has been DL
     */
    private void onDownloadFinished() {

        downloadedCount++;
        progressBar.setProgress(downloadedCount);
        downloadedText.setText(String.valueOf(downloadedCount));

        // Ends the activity only when every started task has reported, whether or not its photo
        // was stored.
        if (downloadedCount == totalCount) {
            // End of downloads
            Log.i("PhotoDownloadActivity", "Downloaded " + downloadedCount + " photos / stored " + storedCount);
            finish();
        }

    }

    /**
     * Display download progress, shows covers DL'd
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.download);

        // Get category from extras
        Bundle extras = getIntent().getExtras();
        category = extras.getString("cat");

        url = extras.getString("url");

        fileName = extras.getString("name");

        // Open db
        coverDatabase = new CarQuizDatabase(this);
        // Opened here, and closed in onPause when finishing as well as in onDestroy.
        coverDatabase.open();

        // Init UI elements
        totalText = (TextView) findViewById(R.id.textTotal);
        downloadedText = (TextView) findViewById(R.id.textDownloaded);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // If URL and fileName supplied, use singular download mode
        if (url != null && fileName != null) {
            startDownload(url, fileName);

        } else if (category != null) {
            loadCoverUrls();

        } else {
            finish();

        }

    }

    /**
     * Async task to download photo
     */
    class DownloadTask extends AsyncTask<String, Void, Bitmap> {

        // Local data
        private String url;
        /**
         * Per-task copies of the execute parameters: the URL, the target file name and the store
         * flag.
         */
        private String fileName;
        private String shouldStore;

        @Override
        protected Bitmap doInBackground(String... params) {
            url = params[0];
            fileName = params[1];
            shouldStore = params[2];
            // Runs on a background thread, which keeps the network work off the UI thread.
            return downloadBitmap(url);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap = null;
            }
            // Only the literal "yes" stores the bitmap, and both callers pass it.
            if (shouldStore.equals("yes")) {
                storeBitmap(bitmap, fileName);
            }
            // Called for every task, so the completion count advances even when nothing was
            // stored.
            onDownloadFinished();
        }

    }

    /**
     * Close db when activity is finishing
     */
    @Override
    protected void onPause() {
        if (isFinishing()) {
            coverDatabase.close();
        }
        super.onPause();
    }

    /**
     * Make sure db is closed when activity is destroyed
     */
    @Override
    public void onDestroy() {

        coverDatabase.close();

        super.onDestroy();

    }

}
