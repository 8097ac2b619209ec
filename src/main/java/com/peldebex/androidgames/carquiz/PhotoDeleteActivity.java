/*
 * Deletes every file in the app's files folder whose name, up to its first underscore, equals the
 * category from the "cat" extra after that category is normalized. onCreate counts the matching
 * files first, and only then does deleteCovers remove them one by one, calling onCoverDeleted
 * after each. onCoverDeleted compares its running count with that precounted total to decide when
 * to show the confirmation toast and finish. So totalCount must be set before any deletion starts.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * ACTIVITY: Deletes locally stored cover photos from a specified category
 * Sends a delete confirmation Toast when task finished
 */
public class PhotoDeleteActivity extends Activity {

    // Local data
    private String category;
    /**
     * Incremented once per deleted file and compared against totalCount to end the activity.
     */
    private int deletedCount = 0;
    /**
     * Number of matching files, counted in onCreate before deleteCovers runs; it is also the
     * progress bar maximum.
     */
    private int totalCount = 0;

    // UI elements
    private TextView totalText;
    private TextView deletedText;
    private ProgressBar progressBar;

    /**
     * Filters out files of other categories and deletes the rest
     */
    private void deleteCovers() {

        // Get file list and init text labels
        File covers = new File(getFilesDir().getAbsolutePath());
        // The folder is listed a second time here, after onCreate has already counted the matches.
        File[] files = covers.listFiles();
        totalText.setText(String.valueOf(totalCount));
        deletedText.setText(String.valueOf(deletedCount));
        progressBar.setMax(totalCount);

        // Iterate over all files (all categories)
        for (File file : files) {

            String fileName = file.getName();
            int underscore = 0;

            // The text before the first underscore is the file's category, so "sportscars_12.jpg"
            // gives "sportscars". A name with no underscore leaves underscore at 0 and gives an
            // empty prefix.
            if (fileName.contains("_")) {
                underscore = fileName.indexOf("_");
            }
            String currentCat = fileName.substring(0, underscore);

            // If file category matches selection, delete it
            if (currentCat.equals(category)) {
                file.delete();
                // Called after each match, so the label and progress bar advance as the files go.
                onCoverDeleted();
            }

        }

        // Nothing to delete: confirm and end at once
        if (totalCount == 0) {
            // onCoverDeleted is never called when nothing matches, so it can't finish the
            // activity; this branch reports zero and closes instead.
            Toast.makeText(this, getResources().getString(R.string.deleted, 0), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Update text label and progress bar on each deletion
     * End activity when last cover has been deleted
     */
    private void onCoverDeleted() {
        deletedCount++;
        progressBar.setProgress(deletedCount);
        deletedText.setText(String.valueOf(deletedCount));
        // Reached only on the increment that makes the counts equal, so the toast and finish
        // happen once, after the last match.
        if (deletedCount == totalCount) {
            // All images have been deleted
            String msg = getResources().getString(R.string.deleted, deletedCount);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            Log.i("PhotoDeleteActivity", "Deleted " + deletedCount + " covers");
            finish(); // End Activity
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.delete);

        // Get category from extras and normalize
        category = getIntent().getExtras().getString("cat");
        // Lowercased with spaces removed so it matches file-name prefixes; "Sports Cars" becomes
        // "sportscars".
        category = category.toLowerCase().replaceAll(" ", "");

        // Init UI elements
        totalText = (TextView) findViewById(R.id.textTotal);
        deletedText = (TextView) findViewById(R.id.textDeleted);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Get file list and filter selected category
        File covers = new File(getFilesDir().getAbsolutePath());
        File[] files = covers.listFiles();

        // Init total files count
        for (File file : files) {
            String fileName = file.getName();
            // Testing indexOf > 0 rules out both a missing underscore (-1) and a leading one (0).
            // In either case the whole name is compared.
            int underscore = fileName.indexOf("_") > 0 ? fileName.indexOf("_") : fileName.length();
            String currentCat = fileName.substring(0, underscore);
            if (currentCat.equals(category)) {
                totalCount++;
            }
        }

        Log.i("PhotoDeleteActivity", "Deleting " + totalCount + " " + category + " covers...");

        // Runs the deletion at once on the UI thread, after the views it updates have been found.
        deleteCovers();

    }

}
