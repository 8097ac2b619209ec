/*
 * Drives sign-in, sign-out and the achievements and leaderboards screens of CQActivity, and judges
 * the outcome by its views, toasts and alert dialog and by the lines logged under the CQActivity
 * and Games tags. Each sign-in is a click followed by a result handed back by hand, because
 * Robolectric records started activities without running them. The signed-in account stays in the
 * app's shared preferences for the rest of a test, so a later startMain in the same test shows
 * whether a new activity signs in silently.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Google Play Games through the sign-in and games stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static Activity startMain() {
        // setup() runs create, start, postCreate, resume and visible, so whatever the activity
        // does in those callbacks has already run when it returns.
        return Robolectric.buildActivity(CQActivity.class).setup().get();
    }

    /** Taps the sign-in button and answers the sign-in screen with the given result. */
    private static void signIn(Activity main, int resultCode, Intent result) {
        main.findViewById(R.id.sign_in_button).performClick();
        // Removes the next intent the activity started for a result; the action check makes sure
        // it is the sign-in screen.
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        // receiveResult finds the request code the activity used for that intent and calls its
        // onActivityResult with that code.
        shadowOf(main).receiveResult(signIn.intent, resultCode, result);
    }

    private static void assertSignedIn(Activity main, boolean signedIn, String player) {
        assertEquals(player, ((TextView) main.findViewById(R.id.playerText)).getText().toString());
        assertEquals(signedIn ? View.GONE : View.VISIBLE, main.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(signedIn ? View.VISIBLE : View.GONE, main.findViewById(R.id.sign_out_button).getVisibility());
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void signInShowsThePlayerUploadsTheScoresUnlocksAchievementsAndOpensTheirScreens() {
        // The solved photos are stored and the database is closed before the activity starts, so
        // the activity finds them when it uploads the score after sign-in.
        CarQuizDatabase database = new CarQuizDatabase(RuntimeEnvironment.getApplication()).open();
        for (int photoId = 1001; photoId <= 1005; photoId++) {
            database.markSolved(photoId);
        }
        database.close();
        Activity main = startMain();

        signIn(main, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "Ana"));

        assertSignedIn(main, true, "Ana");
        // Five solved photos give the score 100; LeaderboardsClient logs that score with the id
        // read from the leaderboard string resource.
        assertTrue(logs("CQActivity").contains("SCORE: General score 100 uploaded"));
        assertTrue(logs("Games").contains("Score submitted: 100 to " + main.getString(R.string.leaderboard_compact_car)));
        // A quarter of the first category is solved, and nothing more
        assertEquals(List.of("Achievement unlocked: CgkI5tLU_twNEAIQBw"),
                logs("Games").stream().filter(log -> log.startsWith("Achievement")).collect(Collectors.toList()));
        assertTrue(logs("CQActivity").contains("Achievements checked"));

        AppStart.viewWithText(main, R.string.achievements).performClick();
        ShadowActivity.IntentForResult screen = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen.intent.getAction());
        assertEquals(5001, screen.requestCode);
        AppStart.viewWithText(main, R.string.leaderboards).performClick();
        screen = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", screen.intent.getAction());
    }

    @Test
    public void aPlayerWhoSignedInIsSignedInSilentlyUntilSigningOut() {
        // This activity is dropped after signing in; only the account left in preferences carries
        // over to the next one.
        signIn(startMain(), Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "Ana"));

        Activity main = startMain();
        assertSignedIn(main, true, "Ana");

        main.findViewById(R.id.sign_out_button).performClick();
        assertSignedIn(main, false, main.getString(R.string.notLogged));
        assertEquals(main.getString(R.string.signed_out_greeting), ShadowToast.getTextOfLatestToast());
        // Sign-out removed the stored account, so an activity started afterwards comes up signed
        // out too.
        assertSignedIn(startMain(), false, main.getString(R.string.notLogged));
    }

    @Test
    public void theScreensStayClosedWhileTheGamesClientsAreNotConnected() {
        signIn(startMain(), Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "Ana"));
        // A sign-out whose request failed: the account stays cached, the app's flag is off
        RuntimeEnvironment.getApplication().getSharedPreferences("com.peldebex.androidgames.carquiz", 0)
                .edit().putBoolean("usingGPG", false).commit();
        // The flag is committed synchronously before this activity is built, so the activity reads
        // false while the account in the google_sign_in preferences remains.
        Activity main = startMain();

        AppStart.viewWithText(main, R.string.achievements).performClick();
        assertEquals(main.getString(R.string.achievements_not_available), ShadowToast.getTextOfLatestToast());
        AppStart.viewWithText(main, R.string.leaderboards).performClick();
        assertEquals(main.getString(R.string.leaderboards_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledSignInShowsTheDialogAndLeavesTheScreensClosed() {
        Activity main = startMain();

        // GoogleSignIn treats a null result intent as a cancel: the task fails with an
        // ApiException of status 12501.
        signIn(main, Activity.RESULT_CANCELED, null);

        // Play services' ApiException names its status: 12501, a cancelled sign-in
        assertEquals("12501: ",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No account was stored, so the views stay signed out and both screens stay closed.
        assertSignedIn(main, false, main.getString(R.string.notLogged));
        AppStart.viewWithText(main, R.string.achievements).performClick();
        assertEquals(main.getString(R.string.achievements_not_available), ShadowToast.getTextOfLatestToast());
        AppStart.viewWithText(main, R.string.leaderboards).performClick();
        assertEquals(main.getString(R.string.leaderboards_not_available), ShadowToast.getTextOfLatestToast());
    }
}
