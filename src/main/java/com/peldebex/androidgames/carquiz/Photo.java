/*
 * Quiz screen for one photo whose category, two answers, image path, URL and saved solve flags
 * arrive as intent extras. Each edit in a focused, enabled answer field is encoded with
 * AnswerEncoder and compared with the encoded expected answer; a match locks that field and ticks
 * its box, and with both ticked the photo is marked solved and redrawn with a corner badge. A
 * missing image starts one download screen, and the image is reloaded on every resume. Finishing
 * returns the tick states to the caller, and the share menu copies the photo to a cache file and
 * offers it to matching apps.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Photo extends Activity {
    private AdView adView;
    private String category;
    /**
     * Size of the drawn photo, set in onCreate to the display width in its natural orientation and
     * a 16:9 height; overlayBitmap needs both set before it runs.
     */
    private int imageWidth, imageHeight;

    private EditText firstNameField, secondNameField;
    private TextView firstNameCount, secondNameCount;
    private CheckBox firstCheckBox, secondCheckBox;
    private ImageView imageView;
    private Resources resources;
    /**
     * Number of download screens loadPhoto may still start for a missing file; set to 1 here, so
     * one activity instance launches at most one download.
     */
    private int retriesLeft;

    /**
     * Solve flags held as 0 or 1: solvedFirst and solvedSecond come from the caller per answer,
     * and solved becomes 1 once both boxes are ticked, after which the watchers stop checking.
     */
    private Integer solvedFirst = 0;
    private Integer solvedSecond = 0;
    private Integer solved = 0;

    private String url;
    private String photoImage;
    private String firstAnswer;
    private String secondAnswer;
    /**
     * Encoded forms of the expected answers, computed once in onCreate so each keystroke only has
     * to encode the typed text.
     */
    private String firstAnswerHash;
    private String secondAnswerHash;

    public Photo() {
        super();

        retriesLeft = 1;
    }

    /**
     * Builds a new imageWidth x imageHeight bitmap with bmp1 stretched to fill it and bmp2, if
     * given, drawn over it from the top-left corner; with forceFullDraw bmp2 keeps its own size
     * instead of being stretched. Both inputs are recycled once drawn, so callers must not use
     * them afterwards. Returns null when the bitmap cannot be created, for example when imageWidth
     * is still 0.
     */
    private Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, boolean forceFullDraw) {
        Bitmap bmOverlay = null;
        try {
            bmOverlay = Bitmap.createBitmap(imageWidth, imageHeight, bmp1.getConfig());
        } catch (Exception e) {
            Log.e("Photo", "Error creating overlayed bitmap: " + e.toString());
        }
        if (bmOverlay != null) {
            Canvas canvas = new Canvas(bmOverlay);
            // Draw first image
            canvas.drawBitmap(Bitmap.createScaledBitmap(bmp1, imageWidth, imageHeight, true), 0, 0, null);
            if (bmp2 != null) {
                // Draw second image
                if (!forceFullDraw) {
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bmp2, imageWidth, imageHeight, true), 0, 0, null);
                } else {
                    canvas.drawBitmap(bmp2, 0, 0, null);
                }
                // Safe to recycle here because drawing has already copied its pixels into
                // bmOverlay.
                bmp2.recycle();
            }

            bmp1.recycle();
            return bmOverlay;
        } else {
            Log.e("Photo", "Error creating overlayed bitmap");
            return null;
        }
    }

    /**
     * Listener bound to one field id; it checks an answer only when that field has focus and is
     * enabled, so the setText that checkAnswer runs on a field it has just disabled does not
     * trigger another check.
     */
    class AnswerWatcher implements TextWatcher {
        private int fieldId;

        AnswerWatcher(int id) {
            super();

            fieldId = id;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getId() == fieldId && getCurrentFocus().isEnabled()) {
                    // Once the photo is solved, further edits are ignored.
                    if (solved == 0) {
                        if (s != null) {
                            checkAnswer(fieldId);
                        }
                    }
                }
            } else {
                Log.w("Photo", "getCurrentFocus is null");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Encodes the text of the given field and compares it, ignoring case, with the stored hash; on
     * a match it locks the field, replaces the typed text with the exact answer, ticks its box,
     * hides its counter, moves focus to the other field and shows a points toast. It then
     * refreshes both remaining-letter counters and, when both boxes are ticked, sets solved and
     * reloads the photo with the badge.
     */
    private void checkAnswer(int fieldId) {
        if (solved == 0) {
            if (fieldId == firstNameField.getId()) {
                if (firstNameField.getText().toString().length() > 0) {
                    String strEditHash = AnswerEncoder.encode(firstNameField.getText().toString());
                    if (strEditHash.equalsIgnoreCase(firstAnswerHash)) {
                        // Disabled before setText so the watcher, which requires an enabled field,
                        // skips the replaced text.
                        firstNameField.setEnabled(false);
                        firstNameField.setText(firstAnswer);
                        firstNameField.setFocusable(false);
                        secondNameField.requestFocus();
                        firstCheckBox.setChecked(true);
                        firstNameCount.setVisibility(View.GONE);

                        Log.i("Photo", "Photo first solved");
                        Toast.makeText(this, getString(R.string.tenPoints), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (fieldId == secondNameField.getId()) {
                if (secondNameField.getText().toString().length() > 0) {
                    String strEditHash = AnswerEncoder.encode(secondNameField.getText().toString());
                    if (strEditHash.equalsIgnoreCase(secondAnswerHash)) {
                        secondNameField.setEnabled(false);
                        secondNameField.setText(secondAnswer);
                        secondNameField.setFocusable(false);
                        firstNameField.requestFocus();
                        secondCheckBox.setChecked(true);
                        secondNameCount.setVisibility(View.GONE);

                        Log.i("Photo", "Photo second solved");
                        Toast.makeText(this, getString(R.string.tenPoints), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Counters show letters still to type: an answer of length 6 with 4 typed shows 2; the
            // LengthFilter set in onCreate keeps the typed length from exceeding the answer
            // length.
            firstNameCount.setText(String.valueOf(firstAnswer.length() - firstNameField.getText().length()));
            secondNameCount.setText(String.valueOf(secondAnswer.length() - secondNameField.getText().length()));
            // Once both boxes are ticked, the photo is solved and reloaded in solved mode, which
            // adds the corner badge, here and on each later onResume.
            if (firstCheckBox.isChecked() && secondCheckBox.isChecked()) {
                solved = 1;
                imageView.setImageBitmap(loadPhoto(photoImage, solved));
                Log.v("Photo", "Showing original photo");
            }
        }
    }

    /**
     * Reports the tick states to the caller: RESULT_CANCELED when neither box is ticked, otherwise
     * RESULT_OK with solved_first and solved_second as 1 or 0. For example, only the second box
     * ticked gives solved_first 0 and solved_second 1. Boxes ticked in onCreate from the caller's
     * flags count too, so an already solved photo returns RESULT_OK with both set to 1.
     */
    private void setSolvedResult() {
        Intent resultIntent = new Intent();
        boolean showFirst = false;

        if (firstCheckBox.isChecked() && secondCheckBox.isChecked() && solved == 0) {
            showFirst = firstCheckBox.isChecked();
        } else if (firstCheckBox.isChecked() || secondCheckBox.isChecked()) {
            showFirst = firstCheckBox.isChecked();
        } else {
            setResult(RESULT_CANCELED);
            return;
        }
        resultIntent.putExtra("solved_first", showFirst ? 1 : 0);
        resultIntent.putExtra("solved_second", secondCheckBox.isChecked() ? 1 : 0);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * Copies src into dst in 1024-byte chunks, overwriting dst; the streams are closed in finally,
     * and any IOException still reaches the caller.
     */
    private static void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Opens PhotoDownloadActivity with the photo URL and local file name as extras; this screen
     * stays underneath and reloads the image in onResume when it comes back.
     */
    private void startPhotoDownload() {
        Intent downIntent = new Intent(getApplicationContext(), PhotoDownloadActivity.class);
        downIntent.putExtra("url", url);
        downIntent.putExtra("name", photoImage);
        startActivity(downIntent);
    }

    /**
     * Decodes the local photo at full size and returns it scaled to the display box through
     * overlayBitmap. If the file is absent it first starts a download while retriesLeft allows,
     * but does not wait for it, so the fallback resource shows until a later reload:
     * photo_not_found when solved is 1, ic_menu_save otherwise. Solved photos also get the
     * presence_online icon drawn unscaled at the top-left corner.
     */
    private Bitmap loadPhoto(String photoImage, int solved) {
        Bitmap bmCorner = null, bmPhoto;

        BitmapFactory.Options options = new BitmapFactory.Options();
        File imgFile = new File(photoImage);
        options.inSampleSize = 1;

        if (!imgFile.exists()) {
            if (retriesLeft > 0) {
                startPhotoDownload();
                retriesLeft--;
            }
        }

        System.gc();

        if (solved == 1) {
            bmPhoto = BitmapFactory.decodeFile(photoImage, options);
            if (bmPhoto == null) {
                bmPhoto = BitmapFactory.decodeResource(resources, R.drawable.photo_not_found, options);
            }
            bmCorner = BitmapFactory.decodeResource(getResources(), android.R.drawable.presence_online);
        } else {
            bmPhoto = BitmapFactory.decodeFile(photoImage, options);
            if (bmPhoto == null) {
                bmPhoto = BitmapFactory.decodeResource(resources, android.R.drawable.ic_menu_save, options);
            }
        }

        return overlayBitmap(bmPhoto, bmCorner, true);
    }

    /**
     * Builds an ACTION_SEND intent of the given MIME type aimed at the first installed handler
     * whose lower-cased package or class name contains the activity keyword, filling stream, text,
     * HTML text and subject, and returns null when nothing matches. With html true the text goes
     * through Html.fromHtml. A Share analytics event labelled with the photo path is sent on every
     * call, before matching, so it is counted even when null is returned.
     */
    private Intent createShareIntent(String activity, String mime, String subject, String text, Uri uri, boolean html) {
        Intent emailIntent;

        emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType(mime);

        // Get tracker.
        Tracker shareTracker = ((CQApplication) getApplication()).getTracker(CQApplication.TrackerId.APP_TRACKER);

        // Build and send an Event.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory("Share");
        eventBuilder.setAction(activity);
        eventBuilder.setLabel(String.valueOf(photoImage));
        shareTracker.send(eventBuilder.build());

        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(emailIntent, 0);
        if (resolvedInfoList.isEmpty()) {
            return null;
        }

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            // Only the names are lower-cased, so the keyword must be passed in lower case to
            // match.
            if (!resolved && (resolveInfo.activityInfo.packageName.toLowerCase().contains(activity) || resolveInfo.activityInfo.name.toLowerCase().contains(activity))) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                emailIntent.putExtra(Intent.EXTRA_TEXT, html ? Html.fromHtml(text) : text);
                emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, html ? Html.fromHtml(text) : text);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            return emailIntent;
        } else {
            return null;
        }
    }

    /**
     * Copies the downloaded photo into a new temp file in the external cache and returns its file
     * Uri, or null when the copy fails. The source is category + "_" + the last URL segment. For
     * example, cat "sport" and url ".../img7.jpg" give "sport_img7.jpg". The photo argument is only
     * logged.
     */
    private Uri createShareUri(String photo) {
        File tempPhoto = null;
        try {
            tempPhoto = File.createTempFile("CarQuiz", ".jpg", getExternalCacheDir());
            File photoFile = getFileStreamPath(category + "_" + url.substring(url.lastIndexOf("/") + 1));
            copyFile(photoFile, tempPhoto);

            Runtime runtime = Runtime.getRuntime();
            runtime.exec("chmod 777 " + tempPhoto.getAbsolutePath());

            Log.i("Photo", "File copied: " + photo + " to " + tempPhoto);
        } catch (IOException ex) {
            Toast.makeText(this, "Error creating temporary file for sharing", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
            return null;
        }

        return Uri.fromFile(tempPhoto);
    }

    /**
     * Marks the listed devices as test devices so they receive test ads.
     */
    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.addTestDevice("D3DD331531BBE5DDF6417F600A507486");
        builder.addTestDevice("92287A48F75D1986E3AD16F29D9203D0");
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        return builder.build();
    }

    /**
     * Sets the result before super.finish so the caller receives it; the image tap and the home
     * button both end up here.
     */
    @Override
    public void finish() {
        setSolvedResult();
        super.finish();
    }

    /**
     * Expects the extras cat, first, second, url, photo_image, solved, solved_first and
     * solved_second; first and second must be present, since their lengths are read later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int orientation;
        super.onCreate(savedInstanceState);
        resources = getResources();

        // Window features must be requested before setContentView, which would otherwise throw.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.photo);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Below API 21 the home icon is shown as well as the up arrow.
        if (Build.VERSION.SDK_INT < 21) {
            getActionBar().setDisplayShowHomeEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        category = bundle.getString("cat");
        firstAnswer = bundle.getString("first");
        firstAnswerHash = AnswerEncoder.encode(firstAnswer);
        secondAnswer = bundle.getString("second");
        secondAnswerHash = AnswerEncoder.encode(secondAnswer);
        url = bundle.getString("url");
        photoImage = bundle.getString("photo_image");
        solved = bundle.getInt("solved");
        solvedFirst = bundle.getInt("solved_first");
        solvedSecond = bundle.getInt("solved_second");

        // The category key is also the name of a string resource in the app package, which gives
        // the title; an unknown name yields id 0 and getString then throws.
        int stringId = this.resources.getIdentifier(category, "string", getApplication().getClass().getPackage().getName());
        setTitle(resources.getString(stringId));

        firstNameField = ((EditText) findViewById(R.id.firstName));
        firstNameCount = (TextView) findViewById(R.id.firstNameCount);
        firstCheckBox = (CheckBox) findViewById(R.id.firstCheckBox);

        secondNameField = ((EditText) findViewById(R.id.secondName));
        secondNameCount = (TextView) findViewById(R.id.secondNameCount);
        secondCheckBox = (CheckBox) findViewById(R.id.secondCheckBox);

        // A fully solved photo shows both answers locked and gets no watchers; otherwise each
        // unsolved field gets its own watcher and each already solved one is filled, locked and
        // ticked.
        if (solved == 1) {
            firstNameField.setText(firstAnswer);
            firstNameField.setEnabled(false);
            firstNameCount.setVisibility(View.GONE);
            firstCheckBox.setChecked(true);

            secondNameField.setText(secondAnswer);
            secondNameField.setEnabled(false);
            secondNameCount.setVisibility(View.GONE);
            secondCheckBox.setChecked(true);
        } else {
            if (solvedFirst == 0) {
                firstNameField.addTextChangedListener(new AnswerWatcher(firstNameField.getId()));
            } else {
                firstNameField.setText(firstAnswer);
                firstNameField.setEnabled(false);
                firstCheckBox.setChecked(true);
            }
            if (solvedSecond == 0) {
                secondNameField.addTextChangedListener(new AnswerWatcher(secondNameField.getId()));
            } else {
                secondNameField.setText(secondAnswer);
                secondNameField.setEnabled(false);
                secondCheckBox.setChecked(true);
            }

            // Each field accepts at most its answer's length and its counter starts there; a
            // 7-letter answer allows 7 characters and shows 7.
            firstNameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(firstAnswer.length())});
            firstNameCount.setText(String.valueOf(firstAnswer.length()));
            secondNameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(secondAnswer.length())});
            secondNameCount.setText(String.valueOf(secondAnswer.length()));
        }

        imageView = (ImageView) findViewById(R.id.imageView);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In rotations 90 and 270 the reported height is the display's natural width, so the image
        // keeps the same width whichever way the device is turned.
        if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0 || getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_180) {
            imageWidth = metrics.widthPixels;
        } else {
            imageWidth = metrics.heightPixels;
        }
        // 16:9 box; a width of 1080 gives 1080 * 9 / 16 = 607 after integer division drops the .5.
        imageHeight = (imageWidth * 9) / 16;

        Log.i("Photo", "Image: " + imageWidth + "/" + imageHeight);
        imageView.setMinimumWidth(imageWidth);
        imageView.setMinimumHeight(imageHeight);
        // Must follow the size calculation, since overlayBitmap draws at imageWidth x imageHeight.
        imageView.setImageBitmap(loadPhoto(photoImage, solved));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo closes the screen and returns the result.
                finish();
            }
        });

        // Create the banner and load a request.
        if (CQApplication.ADS_ENABLED) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.BANNER);

            adView.loadAd(buildAdRequest());

            RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            orientation = getResources().getConfiguration().orientation;
            layoutParams.addRule(orientation == Configuration.ORIENTATION_PORTRAIT ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rl.addView(adView, layoutParams);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.photo_menu, menu);

        return true;
    }

    @Override
    public void onDestroy() {
        // adView exists only when ads are enabled, so the same flag guards every use of it.
        if (CQApplication.ADS_ENABLED) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                finish();

                return true;
            }
            // Copies the photo once, then asks each target app for an intent; the first match
            // becomes the chooser's main intent and the rest become extra initial choices, so with
            // two matches the chooser gets one main and one extra.
            case R.id.menu_item_share: {
                Uri uriToImage;
                List<Intent> targetedShareIntents;
                Resources resources;
                Intent twitterShareIntent, facebookShareIntent, whatsappShareIntent, gmailShareIntent, tgShareIntent;
                Intent chooserIntent;

                resources = getResources();

                uriToImage = createShareUri(photoImage);
                // A null Uri means the copy failed and createShareUri has already shown an error
                // toast.
                if (uriToImage == null) {
                    // The error toast is shown, and there is no photo to share
                    return true;
                }
                targetedShareIntents = new ArrayList<>();

                String shareTitle = resources.getString(R.string.subject);
                String shareText;
                // The format's placeholder is filled with the last URL segment, such as img7.jpg.
                shareText = String.format(resources.getString(R.string.textfacebook), url.substring(url.lastIndexOf("/") + 1));

                facebookShareIntent = createShareIntent("facebook", "text/plain", shareTitle, shareText, uriToImage, false);
                if (facebookShareIntent != null) {
                    targetedShareIntents.add(facebookShareIntent);
                }
                twitterShareIntent = createShareIntent("twitter", "image/jpeg", resources.getString(R.string.subject), resources.getString(R.string.texttwitter), uriToImage, false);
                if (twitterShareIntent != null) {
                    targetedShareIntents.add(twitterShareIntent);
                }
                shareText = String.format(resources.getString(R.string.textwhatsapp), url.substring(url.lastIndexOf("/") + 1));
                whatsappShareIntent = createShareIntent("whatsapp", "text/plain", resources.getString(R.string.subject), shareText, uriToImage, false);
                if (whatsappShareIntent != null) {
                    targetedShareIntents.add(whatsappShareIntent);
                }
                // Uses the same message format as the previous target.
                shareText = String.format(resources.getString(R.string.textwhatsapp), url.substring(url.lastIndexOf("/") + 1));
                tgShareIntent = createShareIntent("telegram", "text/plain", resources.getString(R.string.subject), shareText, uriToImage, false);
                if (tgShareIntent != null) {
                    targetedShareIntents.add(tgShareIntent);
                }
                shareText = String.format(resources.getString(R.string.textgmail), url.substring(url.lastIndexOf("/") + 1));
                // The only target whose text is passed through Html.fromHtml.
                gmailShareIntent = createShareIntent("gmail", "image/jpeg", resources.getString(R.string.subject), shareText, uriToImage, true);
                if (gmailShareIntent != null) {
                    targetedShareIntents.add(gmailShareIntent);
                }

                if (targetedShareIntents.size() > 0) {
                    chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getResources().getText(R.string.share));
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

                    startActivityForResult(chooserIntent, 10010);
                } else {
                    Toast.makeText(this, "No apps for sharing detected", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused only while the screen stays alive; when it is finishing, onDestroy releases the
        // banner.
        if (!isFinishing() && CQApplication.ADS_ENABLED) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume so a file fetched by the download screen appears, and the badge
        // shows once solved; another download can start only while retriesLeft is above 0.
        imageView.setImageBitmap(loadPhoto(photoImage, solved));

        if (CQApplication.ADS_ENABLED) {
            adView.resume();
        }
    }
}
