/*
 * Tests app start-up. The first test launches through the splash and expects CQActivity to show
 * seven empty categories and a zero score. The second recreates the splash during its wait and
 * expects exactly one activity to be started.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashHandsOverToMainScreenWithSevenEmptyCategories() throws InterruptedException {
        Activity main = AppStart.startFromLauncher();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CQApplication);
        assertFalse(ShadowLog.getLogsForTag("CQApplication").isEmpty());
        assertTrue(main instanceof CQActivity);
        String[] categories = {"cat1", "cat2", "cat3", "cat4", "cat41", "cat440", "cat441"};
        for (String category : categories) {
            // Ids are looked up by name; for example, cat41 gives R.id.cat41Button and
            // R.string.cat41. A missing name yields 0, which makes getString throw rather than
            // fail an assertion.
            int buttonId = main.getResources().getIdentifier(category + "Button", "id", main.getPackageName());
            int nameId = main.getResources().getIdentifier(category, "string", main.getPackageName());
            assertEquals(main.getString(nameId) + "\n0/20", ((Button) main.findViewById(buttonId)).getText().toString());
        }
        assertEquals("0", ((TextView) main.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void aSplashRecreatedByARotationOpensTheMainScreenOnce() throws InterruptedException {
        // recreate() destroys the splash and builds a new instance, as a rotation does.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();

        // A real wall-clock wait, not an advance of Robolectric's clock.
        Thread.sleep(4000);

        // getNextStartedActivity removes the start it returns, so the null second result proves
        // both splash instances together started just one activity.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
