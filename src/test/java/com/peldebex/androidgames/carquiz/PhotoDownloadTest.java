/*
 * Runs the download activity against a local HTTP server and checks what lands in the files dir.
 * startPhotoHost and stopPhotoHost bracket every test. pointCategoryAt rewrites the URLs before
 * the screens open, and waitUntilFinishing drives the main looper while the downloads run.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/**
 * The photo host is stood in for by the JDK's HTTP server on this machine, serving a JPEG that
 * the test makes; one category's rows are pointed at it through the app's own database file.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDownloadTest {

    private HttpServer server;
    private String host;

    @Before
    public void startPhotoHost() throws IOException {
        // A 160 by 90 image with one filled rectangle, encoded once to the JPEG bytes served for
        // every good path.
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(10, 10, 50, 30);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        // Port 0 lets the system choose a free loopback port, which is read back to build the host
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().endsWith("/missing.jpg");
            // A path ending in /missing.jpg gets a 404 with -1, meaning no body. Any other path
            // gets a 200 with the JPEG's length.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : jpeg.size());
            try (OutputStream body = exchange.getResponseBody()) {
                if (!missing) {
                    body.write(jpeg.toByteArray());
                }
            }
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort() + "/CarQuiz/";
    }

    @After
    public void stopPhotoHost() {
        server.stop(0);
    }

    /** Points the category's photos at the host; the one given is a URL that fails. */
    static void pointCategoryAt(String category, String host, int failingPhotoId) {
        Application application = RuntimeEnvironment.getApplication();
        // Opening and closing once first makes the file exist with its photo rows, so the direct
        // edit below finds them.
        new CarQuizDatabase(application).open().close();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                application.getDatabasePath("carquiz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Each URL becomes the host plus the photo id; for example, 4001 gives
        // .../CarQuiz/4001.jpg. The failing photo is set afterwards, so this update cannot
        // overwrite it.
        database.execSQL("UPDATE photos SET image = ? || photo_id || '.jpg' WHERE cat = ?",
                new Object[]{host, category});
        database.execSQL("UPDATE photos SET image = ? WHERE photo_id = ?",
                new Object[]{host + "missing.jpg", failingPhotoId});
        database.close();
    }

    /** Lets the downloads run on their threads and their results reach the screen. */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        // Checks every 20 ms, for up to 20000 ms of wall-clock time. Idling the main looper runs
        // the results posted from the download threads. On timeout it simply returns and leaves
        // the calling test's asserts to fail.
        long deadline = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadButtonStoresEachPhotoOfTheCategoryAndFinishes() throws InterruptedException {
        pointCategoryAt("cat4", host, 4020);
        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the download of cat1, opened by itself

        // Since that intent was taken out of the record, the next one recorded is the one from
        // this click.
        main.findViewById(R.id.cat4DLButton).performClick();
        Activity download = AppStart.startActivity(shadowOf(main).getNextStartedActivity());
        waitUntilFinishing(download);

        assertTrue(download.isFinishing());
        assertEquals("20", ((TextView) download.findViewById(R.id.textTotal)).getText().toString());
        assertEquals("20", ((TextView) download.findViewById(R.id.textDownloaded)).getText().toString());
        File files = download.getFilesDir();
        // Photos 4001 to 4019 must be stored as cat4_<id>.jpg. 4020 is the one that gets a 404, so
        // the files dir holds 19 files.
        for (int photoId = 4001; photoId < 4020; photoId++) {
            assertTrue(photoId + " stored", new File(files, "cat4_" + photoId + ".jpg").length() > 0);
        }
        assertFalse(new File(files, "cat4_missing.jpg").exists());
        assertEquals(19, files.list().length);
    }

    @Test
    public void quizOfAPhotoMissingOnDiskDownloadsItOnce() throws InterruptedException {
        pointCategoryAt("cat2", host, 2020);
        // cat2 has no files on disk, so opening its first photo starts a single download for that
        // photo's URL.
        ActivityController<Photo> quiz = PlayTest.openFirstPhoto("cat2");

        Intent single = shadowOf(quiz.get()).getNextStartedActivity();
        assertEquals(host + "2001.jpg", single.getStringExtra("url"));
        Activity download = AppStart.startActivity(single);
        waitUntilFinishing(download);

        assertTrue(download.isFinishing());
        assertEquals("1", ((TextView) download.findViewById(R.id.textDownloaded)).getText().toString());
        assertTrue(new File(download.getFilesDir(), "cat2_2001.jpg").length() > 0);
        // Drains the recorded intents, so the check after resume sees only what the resume starts.
        while (shadowOf(quiz.get()).getNextStartedActivity() != null) {
            // Robolectric keeps the started intents; the ones so far are checked
        }
        quiz.pause().resume();
        // The file now exists, so pausing and resuming the quiz must not start a second download.
        assertNull("downloaded once", shadowOf(quiz.get()).getNextStartedActivity());
    }
}
