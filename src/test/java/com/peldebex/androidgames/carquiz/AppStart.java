/*
 * Test helpers that launch activities under Robolectric and find views by their text, plus one
 * printing test. startFromLauncher goes through startActivity, and the other test classes reuse
 * startActivity and viewWithText.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: CQApplication, then the
 * activity that the manifest names for MAIN/LAUNCHER, then the activity that it hands over to.
 * The plain test run leaves this class out; run it by name, with -Drobolectric.logging=stdout
 * for the app's log (see README.md), to see the main screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Starts the launcher activity and, once it asks for the next one, starts that one. */
    static Activity startFromLauncher() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        // This is null when no activity is registered for the launcher, and the assert turns that
        // into a clear failure message.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("no launcher activity", launch);
        startActivity(launch);
        Intent next = null;
        // Polls every 100 ms, for up to 10000 ms of SystemClock uptime, until the application's
        // shadow records a started activity. getNextStartedActivity also takes that intent out of
        // the record.
        long deadline = SystemClock.uptimeMillis() + 10000;
        while (next == null && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(100);
            next = shadowOf(application).getNextStartedActivity();
        }
        assertNotNull("the launcher activity started nothing", next);
        return startActivity(next);
    }

    @SuppressWarnings("unchecked")
    static Activity startActivity(Intent intent) {
        try {
            // The intent must name an explicit component. Its class name is loaded by reflection,
            // so any activity of the app can be built.
            Class<? extends Activity> activityClass =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent keeps its extras. setup runs the activity through create, start,
            // resume and a visible window.
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view that shows the given text, as a user finds a button without an id. */
    static View viewWithText(Activity activity, int textId) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Searches the whole window for the string resource's text and returns the first match in
        // tree order. found.get(0) throws when nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void start() throws InterruptedException {
        Activity activity = startFromLauncher();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(activity.getWindow().getDecorView());
        // Shows what the shown activity itself started during setup, if anything, with its extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("== and asks for " + next.getComponent().getShortClassName() + " " + next.getExtras());
        }
    }

    private static void printTexts(View view) {
        // Buttons are TextViews, so they print too. Line breaks become spaces, and disabled views
        // get " (off)".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' ')
                    + (view.isEnabled() ? "" : " (off)"));
        }
        // Goes depth-first over every child, so the texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
