/*
 * Checks that a category's delete button starts the delete activity. That activity removes only
 * that category's files, shows and toasts the count, and finishes at once.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoDeleteTest {

    @Test
    public void deleteButtonDeletesOnlyThatCategoryToastsTheCountAndFinishes() throws IOException {
        MainScreenTest.storePhotos("cat4", 3);
        MainScreenTest.storePhotos("cat41", 2);
        // cat41_0.jpg and cat440_0.jpg begin with cat4 but not with cat4_, so deleting cat4 must
        // leave them.
        MainScreenTest.storePhotos("cat440", 1);
        Activity main = Robolectric.buildActivity(CQActivity.class).setup().get();

        main.findViewById(R.id.cat4DelButton).performClick();
        // The intent that the click recorded is started by hand, since Robolectric only records
        // it.
        Activity delete = AppStart.startActivity(shadowOf(main).getNextStartedActivity());

        assertTrue(delete.isFinishing());
        assertEquals("3", ((TextView) delete.findViewById(R.id.textDeleted)).getText().toString());
        assertEquals("3 photos deleted", ShadowToast.getTextOfLatestToast());
        String[] left = new File(delete.getFilesDir().getPath()).list();
        Arrays.sort(left);
        assertEquals("[cat41_0.jpg, cat41_1.jpg, cat440_0.jpg]", Arrays.toString(left));
    }
}
