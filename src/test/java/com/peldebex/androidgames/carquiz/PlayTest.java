/*
 * Drives the play flow from the main screen through the photo grid to the quiz of one photo and
 * back. storeCategoryPhotos first puts real JPEGs on disk, and openFirstPhoto and openGrid open
 * the screens as a user would. Results are handed back to the grid by hand, because Robolectric
 * only records them.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Playing a category: the photo grid (PhotoList), then the quiz of one photo (Photo). */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /** Stores a JPEG for each photo of the category, under the name that the download gives. */
    static void storeCategoryPhotos(String category) throws IOException {
        CarQuizDatabase database = new CarQuizDatabase(RuntimeEnvironment.getApplication()).open();
        // The do-while reads a row before moving, so this relies on queryCategory returning a
        // cursor that already sits on its first row.
        Cursor cursor = database.queryCategory(category);
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        do {
            String url = cursor.getString(cursor.getColumnIndex("image"));
            // Names the file category_ plus the URL's last segment; for example, an image ending
            // in /2001.jpg in cat2 gives cat2_2001.jpg. The JPEG is a blank 160 by 90 image.
            ImageIO.write(image, "jpg", new File(RuntimeEnvironment.getApplication().getFilesDir(),
                    category + "_" + url.substring(url.lastIndexOf("/") + 1)));
        } while (cursor.moveToNext());
        cursor.close();
        database.close();
    }

    /** Opens the category's grid, as the main screen's play button does, then its first photo. */
    static ActivityController<Photo> openFirstPhoto(String category) {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), PhotoList.class).putExtra("cat", category);
        Activity grid = Robolectric.buildActivity(PhotoList.class, play).setup().get();
        ((GridView) grid.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Clicking position 0 records a start-for-result, whose intent builds the Photo activity.
        // The controller is returned so callers can pause and resume the quiz.
        return Robolectric.buildActivity(Photo.class, shadowOf(grid).getNextStartedActivityForResult().intent).setup();
    }

    /** Opens the category's grid from the main screen's play button, as the user does. */
    private static Activity openGrid(Activity main, int playButtonId) {
        main.findViewById(playButtonId).performClick();
        return AppStart.startActivity(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void gridShowsTheCategoryTitledOpensAPhotoAndGoesUpHome() throws IOException {
        storeCategoryPhotos("cat2");
        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        Activity grid = openGrid(main, R.id.cat2Button);

        assertEquals(main.getString(R.string.cat2), grid.getTitle().toString());
        GridView gridView = (GridView) grid.findViewById(R.id.gridView);
        assertEquals(20, gridView.getAdapter().getCount());
        // The stored JPEGs give the first cell a drawable.
        assertNotNull(((ImageView) gridView.getAdapter().getView(0, null, gridView)).getDrawable());
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log -> log.msg.contains("screen cat2:")));

        gridView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult photo = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(Photo.class.getName(), photo.intent.getComponent().getClassName());
        // The first cell opens Photo for a result with request code 5 and carries the category,
        // the two answers and the URL.
        assertEquals(5, photo.requestCode);
        assertEquals("cat2", photo.intent.getStringExtra("cat"));
        assertEquals("Audi", photo.intent.getStringExtra("first"));
        assertEquals("A4", photo.intent.getStringExtra("second"));
        String url = photo.intent.getStringExtra("url");
        // photo_image is the local path, built from the URL the same way storeCategoryPhotos named
        // the file.
        assertEquals(new File(grid.getFilesDir(), "cat2_" + url.substring(url.lastIndexOf("/") + 1)).getPath(),
                photo.intent.getStringExtra("photo_image"));

        shadowOf(grid).clickMenuItem(android.R.id.home);
        Intent home = shadowOf(grid).getNextStartedActivity();
        assertEquals(CQActivity.class.getName(), home.getComponent().getClassName());
        // Up goes to CQActivity with FLAG_ACTIVITY_CLEAR_TOP, so the activities above the main
        // screen are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void solvingBothPartsIsStoredAndRaisesTheMainScreen() throws IOException {
        storeCategoryPhotos("cat2");
        ActivityController<CQActivity> mainController = Robolectric.buildActivity(CQActivity.class).setup();
        Activity grid = openGrid(mainController.get(), R.id.cat2Button);
        ((GridView) grid.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult opened = shadowOf(grid).getNextStartedActivityForResult();
        Activity photo = Robolectric.buildActivity(Photo.class, opened.intent).setup().get();
        EditText brand = (EditText) photo.findViewById(R.id.firstName);
        EditText model = (EditText) photo.findViewById(R.id.secondName);

        // setText gives no focus under Robolectric, so focus is set by hand before typing.
        shadowOf(photo).setCurrentFocus(brand); // Robolectric's focus, as a tap on the field gives it
        // The right brand locks the field, ticks its box, toasts +10 and moves the focus to the
        // model field.
        brand.setText("Audi");
        assertFalse(brand.isEnabled());
        assertTrue(((CheckBox) photo.findViewById(R.id.firstCheckBox)).isChecked());
        assertEquals("+10", ShadowToast.getTextOfLatestToast());
        assertTrue(model.isFocused());
        shadowOf(photo).setCurrentFocus(model);

        // A wrong model leaves the field open and its box unticked, and secondNameCount reads 0.
        model.setText("A5");
        assertTrue(model.isEnabled());
        assertFalse(((CheckBox) photo.findViewById(R.id.secondCheckBox)).isChecked());
        assertEquals("0", ((TextView) photo.findViewById(R.id.secondNameCount)).getText().toString());
        model.setText("A4");
        assertTrue(((CheckBox) photo.findViewById(R.id.secondCheckBox)).isChecked());

        shadowOf(photo).clickMenuItem(android.R.id.home);
        // Leaving by Up returns RESULT_OK with 1 for each solved part.
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        Intent result = shadowOf(photo).getResultIntent();
        assertEquals(1, result.getIntExtra("solved_first", 0));
        assertEquals(1, result.getIntExtra("solved_second", 0));

        // Robolectric only records the result, so the grid receives it by hand and then tracks a
        // Photo/Solved event.
        shadowOf(grid).receiveResult(opened.intent, Activity.RESULT_OK, result);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.contains("category=Photo") && log.msg.contains("action=Solved")));
        // Pausing and resuming refreshes the main screen: cat2 shows 1/20, and the score is 20 for
        // one photo with both parts.
        Activity main = mainController.pause().resume().get();
        assertEquals(main.getString(R.string.cat2) + "\n1/20", ((TextView) main.findViewById(R.id.cat2Button)).getText());
        assertEquals("20", ((TextView) main.findViewById(R.id.score)).getText().toString());
    }
}
