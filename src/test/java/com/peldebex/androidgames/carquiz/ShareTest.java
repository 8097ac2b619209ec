/*
 * Tests the quiz screen's share menu item. install makes the package manager answer ACTION_SEND
 * queries of one MIME type with a fake activity, and openQuiz stores the photos of category cat2
 * and opens the first one through PlayTest's helpers. Each test then clicks the share item and
 * checks either the chooser the activity started or the toast it showed. Robolectric resets the
 * package manager between tests, so the second test sees no app at all.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The share item of the quiz screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static Activity openQuiz() throws IOException {
        PlayTest.storeCategoryPhotos("cat2");
        return PlayTest.openFirstPhoto("cat2").get();
    }

    /**
     * Only a query for ACTION_SEND with exactly this MIME type finds the app; the activity name
     * gets the package as prefix to make it fully qualified.
     */
    private static void install(String packageName, String activityName, String mimeType) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + "." + activityName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(mimeType), app);
    }

    @Test
    public void shareCopiesThePhotoAndOffersTheInstalledAppsThroughAChooser() throws IOException {
        install("com.whatsapp", "ContactPicker", "text/plain");
        install("com.google.android.gm", "ComposeActivityGmail", "image/jpeg");
        Activity quiz = openQuiz();

        shadowOf(quiz).clickMenuItem(R.id.menu_item_share);

        ShadowActivity.IntentForResult chooser = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The text/plain app must come back as the chooser's main intent and the image/jpeg app as
        // its only initial intent.
        Intent whatsapp = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        Parcelable[] others = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        assertEquals("com.google.android.gm", ((Intent) others[0]).getPackage());
        // The stream Uri's path is a plain file path: the copy must sit in the external cache dir,
        // be named CarQuiz…jpg and match the photo_image file byte for byte.
        File copy = new File(((Uri) whatsapp.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(quiz.getExternalCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().startsWith("CarQuiz") && copy.getName().endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(new File(quiz.getIntent().getStringExtra("photo_image")).toPath()),
                Files.readAllBytes(copy.toPath()));
        // Tracker logs the hit map's toString, so the event's fields appear as category=Share and
        // action=whatsapp within one log line.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.contains("category=Share") && log.msg.contains("action=whatsapp")));
    }

    @Test
    public void shareWithNoAppInstalledToasts() throws IOException {
        Activity quiz = openQuiz();

        shadowOf(quiz).clickMenuItem(R.id.menu_item_share);

        assertEquals("No apps for sharing detected", ShadowToast.getTextOfLatestToast());
    }
}
