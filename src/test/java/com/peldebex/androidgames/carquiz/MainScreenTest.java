/*
 * Tests CQActivity's main screen as built by Robolectric. The button states follow the photo files
 * in the files dir, and the counts and score follow the database. Other tests cover the download
 * that opens when no photo is stored, the start-up cleanup, the banner, tracking and the help
 * dialog. PhotoDeleteTest reuses storePhotos.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Creates empty files named category_i.jpg; for example, 20 for cat4 gives cat4_0.jpg to
     * cat4_19.jpg.
     */
    static void storePhotos(String category, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            new File(RuntimeEnvironment.getApplication().getFilesDir(), category + "_" + i + ".jpg").createNewFile();
        }
    }

    /**
     * Returns the enabled states in the order play, download, delete, looking up each id by a name
     * such as cat4DLButton. Every category passed needs all three ids, or getIdentifier gives 0
     * and the findViewById call fails.
     */
    private static boolean[] playDownloadDelete(Activity main, String category) {
        boolean[] enabled = new boolean[3];
        String[] buttons = {"Button", "DLButton", "DelButton"};
        for (int i = 0; i < 3; i++) {
            int id = main.getResources().getIdentifier(category + buttons[i], "id", main.getPackageName());
            enabled[i] = main.findViewById(id).isEnabled();
        }
        return enabled;
    }

    @Test
    public void buttonsFollowThePhotosOnDiskAndCountsTheDatabase() throws IOException {
        storePhotos("cat4", 20);
        storePhotos("cat41", 1);
        CarQuizDatabase database = new CarQuizDatabase(RuntimeEnvironment.getApplication()).open();
        database.markSolved(4101);
        database.markFirstSolved(1001);
        database.close();

        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        // The button text is the category name, a newline, then the fully solved count out of 20.
        // 4101 has both parts, while 1001 has only the first.
        assertEquals(main.getString(R.string.cat41) + "\n1/20", ((TextView) main.findViewById(R.id.cat41Button)).getText());
        assertEquals(main.getString(R.string.cat1) + "\n0/20", ((TextView) main.findViewById(R.id.cat1Button)).getText());
        // 20 for 4101 plus 10 for the first part of 1001.
        assertEquals("30", ((TextView) main.findViewById(R.id.score)).getText().toString());
        // With no files, only download is on. With 20 files, play and delete are on and download
        // is off. With one file out of 20, all three are on.
        assertTrue(java.util.Arrays.equals(new boolean[]{false, true, false}, playDownloadDelete(main, "cat1")));
        assertTrue(java.util.Arrays.equals(new boolean[]{true, false, true}, playDownloadDelete(main, "cat4")));
        assertTrue(java.util.Arrays.equals(new boolean[]{true, true, true}, playDownloadDelete(main, "cat41")));
        assertNull("photos are on disk, so no download opens by itself", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withNoPhotoOnDiskTheFirstCategoryDownloadOpensByItself() {
        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoDownloadActivity.class.getName(), next.getComponent().getClassName());
        // cat1 is the category picked when nothing is stored at all.
        assertEquals("cat1", next.getStringExtra("cat"));
    }

    @Test
    public void startCleansShareTempFilesShowsTheBannerAndSendsTheHomeScreenView() throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        // A temp file named CarQuiz*.jpg in the external cache must be removed at start, while
        // other.jpg in the same place must survive.
        File shareCopy = File.createTempFile("CarQuiz", ".jpg", application.getExternalCacheDir());
        File other = new File(application.getExternalCacheDir(), "other.jpg");
        other.createNewFile();

        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        assertFalse(shareCopy.exists());
        assertTrue(other.exists());
        RelativeLayout layout = (RelativeLayout) main.findViewById(R.id.mainLayout);
        // The banner is expected as the layout's last child, pinned to the bottom.
        View banner = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.contains("screen home: {type=screenview}")));
    }

    @Test
    public void helpButtonShowsTheHelpDialog() {
        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        AppStart.viewWithText(main, R.string.help).performClick();

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.helpMessage), dialog.getMessage().toString());
    }
}
