/*
 * Drives the home screen of a car photo quiz, which has seven categories, each with a play button,
 * a download button and a delete button, plus a total score, a player name and an optional banner
 * ad. On every resume it loads per-category progress from CarQuizDatabase into fields, relabels
 * the buttons, and enables them by counting photo files in internal storage. It then refreshes the
 * score. Whether to use Play Games is kept in the "usingGPG" preference; when set, onResume signs
 * in silently, and onConnected creates the games clients, shows the player name, submits
 * leaderboard scores and unlocks achievements. The play, download and delete handlers start other
 * activities, passing the clicked view's tag as the "cat" extra.
 */
package com.peldebex.androidgames.carquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;

/**
 * The public methods that take a View (play, downloadPhotos, deletePhotos, showAchievements,
 * showLeaderboards, showHelp) have the shape of layout click handlers; of these, this code itself
 * calls only downloadPhotos. The onClick listener is set only on the sign-in and sign-out buttons.
 */
public class CQActivity extends Activity implements View.OnClickListener {

	private Resources resources;
	/**
	 * Each of the seven categories has a play Button plus download and delete ImageButtons, bound
	 * in onCreate and enabled or disabled by updateDownloadButtons.
	 */
	private Button cat1Button;
	private ImageButton cat1DLButton, cat1DelButton;
	private Button cat2Button;
	private ImageButton cat2DLButton, cat2DelButton;
	private Button cat3Button;
	private ImageButton cat3DLButton, cat3DelButton;
	private Button cat4Button;
	private ImageButton cat4DLButton, cat4DelButton;
	private Button cat41Button;
	private ImageButton cat41DLButton, cat41DelButton;
	private Button cat440Button;
	private ImageButton cat440DLButton, cat440DelButton;
	private Button cat441Button;
	private ImageButton cat441DLButton, cat441DelButton;
	private TextView scoreText;
	/**
	 * Total score from the database, stored by updateScoreText and submitted to the global
	 * leaderboard by uploadScores.
	 */
	private int generalScore;
	/**
	 * Per-category counters filled by updateCategoryButtons: owned is the number of fully solved
	 * photos, max the number of photos the database lists, score the category score.
	 * updateDownloadButtons, checkAchievements and uploadScores read them, so they hold stale
	 * values until updateCategoryButtons has run.
	 */
	private int cat1OwnedCount, cat1MaxCount, cat1Score;
	private int cat2OwnedCount, cat2MaxCount, cat2Score;
	private int cat3OwnedCount, cat3MaxCount, cat3Score;
	private int cat4OwnedCount, cat4MaxCount, cat4Score;
	private int cat41OwnedCount, cat41MaxCount, cat41Score;
	private int cat440OwnedCount, cat440MaxCount, cat440Score;
	private int cat441OwnedCount, cat441MaxCount, cat441Score;

	private CarQuizDatabase progressDatabase;

	private AdView adView;

	/**
	 * Request code that lets onActivityResult pick out the result of the interactive sign-in
	 * screen.
	 */
	private static final int RC_SIGN_IN = 9001;
	private GoogleSignInClient signInClient;
	/**
	 * Set only in onConnected and cleared to null in onDisconnected, so they are null before the
	 * first successful connection.
	 */
	private AchievementsClient achievementsClient;
	private LeaderboardsClient leaderboardsClient;
	private PlayersClient playersClient;
	
	private TextView playerText;
	/**
	 * In-memory copy of the "usingGPG" preference; onResume reloads it and tries a silent sign-in
	 * when it is true.
	 */
	private boolean usingGooglePlayGames;
	private SharedPreferences preferences;

	/**
	 * Submits the general score and the seven category scores, each to its own leaderboard
	 * resource. It is called from the player-lookup callback in onConnected, so it sends the
	 * values last loaded by updateCategoryButtons; with no cached account nothing is sent.
	 */
	private void uploadScores() {
		if (isSignedIn()) {
			leaderboardsClient.submitScore(getString(R.string.leaderboard_global), generalScore);
			Log.d("CQActivity", "SCORE: General score " + generalScore + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_compact_car), cat1Score);
			Log.d("CQActivity", "SCORE: cat1Score score " + cat1Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_midsize_car), cat2Score);
			Log.d("CQActivity", "SCORE: cat2Score score " + cat2Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_fullsize_car), cat3Score);
			Log.d("CQActivity", "SCORE: cat3Score score " + cat3Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_fullsize_luxury_car), cat4Score);
			Log.d("CQActivity", "SCORE: cat4Score score " + cat4Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_midfullsize_luxury_suv), cat41Score);
			Log.d("CQActivity", "SCORE: cat41Score score " + cat41Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_supercar), cat440Score);
			Log.d("CQActivity", "SCORE: cat440Score score " + cat440Score + " uploaded");
			leaderboardsClient.submitScore(getString(R.string.leaderboard_20th_century_supercar), cat441Score);
			Log.d("CQActivity", "SCORE: cat441Score score " + cat441Score + " uploaded");
		} else {
			Log.d("CQActivity", "SCORE: Scores not uploaded as user is not logged");
		}
	}

	/**
	 * Counts the files in the internal files directory per category, using the part of the name
	 * before the first underscore. It then sets each category's three buttons from that count and
	 * the database total. For example, "cat41_12.jpg" gives the prefix "cat41" and counts only for
	 * cat41, never for cat4, because the comparisons use equals.
	 */
	private void updateDownloadButtons() {
		File folder = new File(getFilesDir().getAbsolutePath());
		int cat1Count = 0, cat2Count = 0, cat3Count = 0, cat4Count = 0, cat41Count = 0, cat440Count = 0, cat441Count = 0;
		String category, fileName;
		int endIndex;
		for (final File fileEntry : folder.listFiles()) {
			fileName = fileEntry.getName();
			// indexOf gives -1 when there is no underscore and 0 when the name starts with one;
			// both fall back to the whole name, so substring never gets a negative or empty end.
			endIndex = fileName.indexOf("_");
			if (endIndex <= 0) endIndex = fileName.length();
			category = fileName.substring(0, endIndex);
			if (category.equals("cat1")) cat1Count++;
			if (category.equals("cat2")) cat2Count++;
			if (category.equals("cat3")) cat3Count++;
			if (category.equals("cat4")) cat4Count++;
			if (category.equals("cat41")) cat41Count++;
			if (category.equals("cat440")) cat440Count++;
			if (category.equals("cat441")) cat441Count++;
		}
		
		Log.v("CQActivity", "checkDownloadedPhotos: 1: " + cat1Count + 
								" / 2: " + cat2Count + " / 3: " + cat3Count + " / 4: " +
									cat4Count + " /41: " + cat41Count + " /440: " + cat440Count
									+ " /441: " + cat441Count);
		
		// Activate or deactivate category buttons + download buttons
		if (cat1Count > 0) {
			// The same rule holds for every category. With at least one file, play and delete are
			// enabled, and download stays enabled only while the file count is below the database
			// total (30 files of 40 keeps it on, 40 of 40 turns it off). With no files, only
			// download is enabled.
			cat1Button.setEnabled(true);
			if (cat1Count < cat1MaxCount) {
				cat1DLButton.setEnabled(true);
				cat1DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat1) + " photos");
			}
			else {
				cat1DLButton.setEnabled(false);
				cat1DelButton.setEnabled(true);
			}
		}
		else {
			cat1Button.setEnabled(false);
			cat1DLButton.setEnabled(true);
			cat1DelButton.setEnabled(false);
		}
		
		if (cat2Count > 0) {
			cat2Button.setEnabled(true);
			if (cat2Count < cat2MaxCount) {
				cat2DLButton.setEnabled(true);
				cat2DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat2) + " photos");
			}
			else {
				cat2DLButton.setEnabled(false);
				cat2DelButton.setEnabled(true);
			}
		}
		else {
			cat2Button.setEnabled(false);
			cat2DLButton.setEnabled(true);
			cat2DelButton.setEnabled(false);
		}
		
		if (cat3Count > 0) {
			cat3Button.setEnabled(true);
			if (cat3Count < cat3MaxCount) {
				cat3DLButton.setEnabled(true);
				cat3DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat3) + " photos");
			}
			else {
				cat3DLButton.setEnabled(false);
				cat3DelButton.setEnabled(true);
			}
		}
		else {
			cat3Button.setEnabled(false);
			cat3DLButton.setEnabled(true);
			cat3DelButton.setEnabled(false);
		}
		
		if (cat4Count > 0) {
			cat4Button.setEnabled(true);
			if (cat4Count < cat4MaxCount) {
				cat4DLButton.setEnabled(true);
				cat4DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat4) + " photos");
			}
			else {
				cat4DLButton.setEnabled(false);
				cat4DelButton.setEnabled(true);
			}
		}
		else {
			cat4Button.setEnabled(false);
			cat4DLButton.setEnabled(true);
			cat4DelButton.setEnabled(false);
		}
		
		if (cat41Count > 0) {
			cat41Button.setEnabled(true);
			if (cat41Count < cat41MaxCount) {
				cat41DLButton.setEnabled(true);
				cat41DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat41) + " photos");
			}
			else {
				cat41DLButton.setEnabled(false);
				cat41DelButton.setEnabled(true);
			}
		}
		else {
			cat41Button.setEnabled(false);
			cat41DLButton.setEnabled(true);
			cat41DelButton.setEnabled(false);
		}
		
		if (cat440Count > 0) {
			cat440Button.setEnabled(true);
			if (cat440Count < cat440MaxCount) {
				cat440DLButton.setEnabled(true);
				cat440DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat440) + " photos");
			}
			else {
				cat440DLButton.setEnabled(false);
				cat440DelButton.setEnabled(true);
			}
		}
		else {
			cat440Button.setEnabled(false);
			cat440DLButton.setEnabled(true);
			cat440DelButton.setEnabled(false);
		}
		
		if (cat441Count > 0) {
			cat441Button.setEnabled(true);
			if (cat441Count < cat441MaxCount) {
				cat441DLButton.setEnabled(true);
				cat441DelButton.setEnabled(true);
				Log.e("CQActivity", "Missing " + resources.getString(R.string.cat441) + " photos");
			}
			else {
				cat441DLButton.setEnabled(false);
				cat441DelButton.setEnabled(true);
			}
		}
		else {
			cat441Button.setEnabled(false);
			cat441DLButton.setEnabled(true);
			cat441DelButton.setEnabled(false);
		}

		// When no category has a single file, the download screen opens at once for the category
		// in cat1Button's tag.
		if (cat1Count == 0 && cat2Count == 0 && cat3Count == 0 && cat4Count == 0 && cat41Count == 0 && cat440Count == 0 && cat441Count == 0) {
			// No photos at all, download the first category
			downloadPhotos(cat1Button);
		}
	}

	/**
	 * For each category, unlocks up to three achievements: all photos solved, at least half, and
	 * at least a quarter, with integer division. For example, with 41 photos half is 20 and a
	 * quarter is 10, so 10 owned unlocks only the quarter achievement. The checks are independent,
	 * so a full category also unlocks the half and quarter ones. A category whose total is 0
	 * passes all three, since 0 equals 0 and 0 is at least 0.
	 */
	private void checkAchievements() {
		if (isSignedIn()) {
			// Category cat1
			if (cat1OwnedCount == cat1MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQBQ");
			}
			if (cat1OwnedCount >= (cat1MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQBg");
			}
			if (cat1OwnedCount >= (cat1MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQBw");
			}

			// Category cat2
			if (cat2OwnedCount == cat2MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQCg");
			}
			if (cat2OwnedCount >= (cat2MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQCw");
			}
			if (cat2OwnedCount >= (cat2MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQDA");
			}

			// Category cat3
			if (cat3OwnedCount == cat3MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQEA");
			}
			if (cat3OwnedCount >= (cat3MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQEQ");
			}
			if (cat3OwnedCount >= (cat3MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQEg");
			}

			// Category cat4
			if (cat4OwnedCount == cat4MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQFA");
			}
			if (cat4OwnedCount >= (cat4MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQFQ");
			}
			if (cat4OwnedCount >= (cat4MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQFg");
			}

			// Category cat41
			if (cat41OwnedCount == cat41MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQGA");
			}
			if (cat41OwnedCount >= (cat41MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQGQ");
			}
			if (cat41OwnedCount >= (cat41MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQGg");
			}

			// Category cat440
			if (cat440OwnedCount == cat440MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQGw");
			}
			if (cat440OwnedCount >= (cat440MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQHA");
			}
			if (cat440OwnedCount >= (cat440MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQHQ");
			}

			// Category cat441
			if (cat441OwnedCount == cat441MaxCount) {
				unlockAchievement("CgkI5tLU_twNEAIQHg");
			}
			if (cat441OwnedCount >= (cat441MaxCount / 2)) {
				unlockAchievement("CgkI5tLU_twNEAIQHw");
			}
			if (cat441OwnedCount >= (cat441MaxCount / 4)) {
				unlockAchievement("CgkI5tLU_twNEAIQIA");
			}

			// Overall achievements
			int owned = cat1OwnedCount + cat2OwnedCount + cat3OwnedCount + cat4OwnedCount + cat41OwnedCount + cat440OwnedCount + cat441OwnedCount;
			// The overall thresholds apply the same three rules to the sums over all categories,
			// built from the fields set by the last updateCategoryButtons run.
			int total = cat1MaxCount + cat2MaxCount + cat3MaxCount + cat4MaxCount + cat41MaxCount + cat440MaxCount + cat441MaxCount;
			if (owned == total) {
				unlockAchievement(getString(R.string.achievement_completed_100));
			}
			if (owned >= (total / 2)) {
				unlockAchievement(getString(R.string.achievement_completed_50));
			}
			if (owned >= (total / 4)) {
				unlockAchievement(getString(R.string.achievement_completed_25));
			}

			Log.d("CQActivity", "Achievements checked");
		}
	}

	/**
	 * Stores the database total in generalScore before showing it, so a later uploadScores submits
	 * the same value that is on screen.
	 */
	private void updateScoreText() {
		generalScore = computeGeneralScore();
		scoreText.setText(String.valueOf(generalScore));
	}

	/**
	 * Deletes the share temp files, which Photo writes to the external cache directory. Other
	 * cache entries are left in place.
	 */
	private void deleteTempFiles() {
		// Runs only from onCreate, so the share files are cleared each time this screen is created
		// rather than on every resume.
		File cacheDir = new File(getExternalCacheDir().getAbsolutePath());
		for (File fileEntry : cacheDir.listFiles()) {
			// The match is a substring test, so any cache entry whose name contains "CarQuiz"
			// anywhere is removed.
			if (fileEntry.getName().contains("CarQuiz")) {
				fileEntry.delete();
				Log.v("CQActivity", "Deleted temp file");
			}
		}
	}

	/**
	 * Thin wrappers over CarQuizDatabase; each needs the database opened in onCreate and not yet
	 * closed in onPause or onDestroy.
	 */
	private int computeGeneralScore() {
		return progressDatabase.getScore();
	}

	private int getCategoryScore(String category) {
		return progressDatabase.getCategoryScore(category);
	}

	/**
	 * Owned means fully solved as counted by the database. It is separate from the files on disk
	 * that updateDownloadButtons counts.
	 */
	private int getOwnedCount(String category) {
		return progressDatabase.countFullySolvedInCategory(category);
	}

	private int getTotalCount(String category) {
		return progressDatabase.countPhotosInCategory(category);
	}

	/**
	 * The dialog text holds only a status code: the code of an ApiException, or 0 for any other
	 * exception, including null, because instanceof is false for null.
	 */
	private void showErrorDialog(Exception exception, String errorString) {
		int status = 0;
		if (exception instanceof ApiException) {
			status = ((ApiException) exception).getStatusCode();
		}
		String error = "Status Exception Error: " + status;
		new AlertDialog.Builder(this)
				.setMessage(error)
				.setNeutralButton(android.R.string.ok, null)
				.show();
	}
	
    /** Checks whether the user is signed in. */
    private boolean isSignedIn() {
        // Reads the account cached by the sign-in library, so it can be true before onConnected
        // has created the games clients; showAchievements and showLeaderboards therefore also
        // check their client for null.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }
    
    /** Builds an ad request that registers a test device. */
    private AdRequest buildAdRequest() {
    	AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    	adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        return adRequestBuilder.build();
    }

    /**
     * Creates the three games clients for the account and swaps the sign-in button for the
     * sign-out button. The player lookup is asynchronous: its callback shows the name, stores the
     * usingGPG flag and uploads scores. Meanwhile checkAchievements runs at once, without waiting
     * for the lookup.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("CQActivity", "onConnected(): connected to Google APIs");

        achievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        playersClient = Games.getPlayersClient(this, googleSignInAccount);
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
    	findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
    	playersClient.getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
            @Override
            public void onComplete(Task<Player> task) {
                String displayName;
                if (task.isSuccessful()) {
                    Player player = task.getResult();
                    displayName = player.getDisplayName();
                } else {
                    Exception e = task.getException();
                    showErrorDialog(e, getString(R.string.players_exception));
                    // A failed lookup shows the error dialog and the placeholder name, yet the
                    // flag below is still stored as true, so the next resume tries a silent
                    // sign-in again.
                    displayName = "???";
                }
                playerText.setText(displayName);
                Log.i("CQActivity", "Player: " + displayName);
                usingGooglePlayGames = true;
                preferences.edit()
                    .putBoolean("usingGPG", usingGooglePlayGames).apply();
                uploadScores();
            }
        });
    	checkAchievements();
    }

    /** Called when disconnecting from the APIs. */
    private void onDisconnected() {
        Log.d("CQActivity", "onDisconnected()");

        // With the clients null, showAchievements and showLeaderboards fall back to their toasts.
        // This method also runs after a failed silent sign-in, so that path shows the signed-out
        // toast and label as well.
        achievementsClient = null;
        leaderboardsClient = null;
        playersClient = null;
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
    	findViewById(R.id.sign_out_button).setVisibility(View.GONE);
    	Toast.makeText(this, R.string.signed_out_greeting, Toast.LENGTH_SHORT).show();
    	playerText.setText(getString(R.string.notLogged)); 
    }

	/**
	 * Reloads each category's owned count, total and score from the database, and labels its
	 * button as the category string, a line break, and owned/total, for example 12/40.
	 * updateDownloadButtons runs afterwards because it compares file counts with the totals set
	 * here; updateScoreText comes last.
	 */
	private void updateCategoryButtons() {
		cat1OwnedCount = getOwnedCount("cat1");
		cat1MaxCount = getTotalCount("cat1");
		cat1Button.setText(resources.getString(R.string.cat1) + "\n" + cat1OwnedCount + "/" + cat1MaxCount);
		cat1Score = getCategoryScore("cat1");

		cat2OwnedCount = getOwnedCount("cat2");
		cat2MaxCount = getTotalCount("cat2");
		cat2Button.setText(resources.getString(R.string.cat2) + "\n" + cat2OwnedCount + "/" + cat2MaxCount);
		cat2Score = getCategoryScore("cat2");

		cat3OwnedCount = getOwnedCount("cat3");
		cat3MaxCount = getTotalCount("cat3");
		cat3Button.setText(resources.getString(R.string.cat3) + "\n" + cat3OwnedCount + "/" + cat3MaxCount);
		cat3Score = getCategoryScore("cat3");

		cat4OwnedCount = getOwnedCount("cat4");
		cat4MaxCount = getTotalCount("cat4");
		cat4Button.setText(resources.getString(R.string.cat4) + "\n" + cat4OwnedCount + "/" + cat4MaxCount);
		cat4Score = getCategoryScore("cat4");

		cat41OwnedCount = getOwnedCount("cat41");
		cat41MaxCount = getTotalCount("cat41");
		cat41Button.setText(resources.getString(R.string.cat41) + "\n" + cat41OwnedCount + "/" + cat41MaxCount);
		cat41Score = getCategoryScore("cat41");

		cat440OwnedCount = getOwnedCount("cat440");
		cat440MaxCount = getTotalCount("cat440");
		cat440Button.setText(resources.getString(R.string.cat440) + "\n" + cat440OwnedCount + "/" + cat440MaxCount);
		cat440Score = getCategoryScore("cat440");

		cat441OwnedCount = getOwnedCount("cat441");
		cat441MaxCount = getTotalCount("cat441");
		cat441Button.setText(resources.getString(R.string.cat441) + "\n" + cat441OwnedCount + "/" + cat441MaxCount);
		cat441Score = getCategoryScore("cat441");

		updateDownloadButtons();
		updateScoreText();
	}

	private void signInSilently() {
        Log.d("CQActivity", "signInSilently()");

        // Success goes to onConnected. Any failure goes to onDisconnected, which also shows the
        // signed-out toast.
        signInClient.silentSignIn().addOnCompleteListener(this,
            new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        Log.d("CQActivity", "signInSilently(): success");
                        onConnected(task.getResult());
                    } else {
                        Log.d("CQActivity", "signInSilently(): failure", task.getException());
                        onDisconnected();
                    }
                }
            });
    }

    /**
     * Clears the usingGPG flag before the asynchronous sign-out starts, so a resume while it is
     * pending does not sign in silently again. The completion calls onDisconnected whether
     * sign-out succeeded or failed; with no cached account it returns without touching the flag.
     */
    private void signOut() {
        Log.d("CQActivity", "signOut()");

        if (!isSignedIn()) {
            Log.w("CQActivity",
                "signOut() called, but was not signed in!");
            return;
        }
        usingGooglePlayGames = false;
        preferences.edit()
            .putBoolean("usingGPG", usingGooglePlayGames).apply();

        signInClient.signOut().addOnCompleteListener(this,
            new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    boolean successful = task.isSuccessful();
                    Log.d("CQActivity", "signOut(): " + (successful ? "success" : "failed"));

                    onDisconnected();
                }
            });
    }

    private void signIn() {
        Log.d("CQActivity", "signIn()");

        // The flag is stored before the sign-in result is known. The result arrives in
        // onActivityResult under RC_SIGN_IN, which clears the flag again when sign-in fails.
        usingGooglePlayGames = true;
        preferences.edit()
            .putBoolean("usingGPG", usingGooglePlayGames).apply();

        // The sign-in screen returns through onActivityResult with RC_SIGN_IN.
        startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
    }
    
    /**
     * Unlocks the given achievement.
     *
     * @param achievement The ID of the achievement to be unlocked.
     */
    private void unlockAchievement(String achievement) {
        // Every call comes from checkAchievements, which runs only from onConnected after
        // achievementsClient has been set.
        if (isSignedIn()) {
            achievementsClient.unlock(achievement);
            Log.d("CQActivity", "Unlocked achievement: " + achievement);
        }
    }
	
	public void deletePhotos(View view) {
		Intent deleteIntent = new Intent(getApplicationContext(), PhotoDeleteActivity.class);
		// The clicked view's tag names the category and travels as the "cat" extra; getTag must
		// not be null here, or toString throws.
		deleteIntent.putExtra("cat", view.getTag().toString());
		startActivity(deleteIntent);
	}
	
	/**
	 * Also called from updateDownloadButtons with cat1Button when no photos exist. After the
	 * download screen closes, onResume recounts the files and sets the buttons again.
	 */
	public void downloadPhotos(View view) {
		Intent downloadIntent = new Intent(getApplicationContext(), PhotoDownloadActivity.class);
		downloadIntent.putExtra("cat", view.getTag().toString());
		startActivity(downloadIntent);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in result is handled here; the achievements and leaderboards screens use
        // request code 5001, which has no branch.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when sign-in failed or was cancelled. That path
                // clears usingGPG, resets the buttons through onDisconnected, and shows the
                // exception message, or signin_other_error when the message is null or empty.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                usingGooglePlayGames = false;
                preferences.edit()
                    .putBoolean("usingGPG", usingGooglePlayGames).apply();

                onDisconnected();

                new AlertDialog.Builder(CQActivity.this)
                    .setMessage(message)
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // View ids decide the action, since the one listener serves both buttons.
        if (view.getId() == R.id.sign_in_button) {
            signIn();
        }
        else if (view.getId() == R.id.sign_out_button) {
            // The buttons swap at once, before the asynchronous sign-out completes. They also swap
            // when signOut returns early because no one was signed in.
            signOut();
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        }
    }

	/**
	 * Sets up the views, the database, the sign-in client, the preferences and the optional ad.
	 * Sign-in and the category refresh happen in onResume, which the lifecycle runs after
	 * onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		resources = getResources();

		progressDatabase = new CarQuizDatabase(this);
		// The database stays open for the activity's life; onPause closes it when the activity is
		// finishing, and onDestroy closes it as well.
		progressDatabase.open();

		cat1Button = (Button) findViewById(R.id.cat1Button);
		cat1DLButton = (ImageButton) findViewById(R.id.cat1DLButton);
		cat1DelButton = (ImageButton) findViewById(R.id.cat1DelButton);
		cat2Button = (Button) findViewById(R.id.cat2Button);
		cat2DLButton = (ImageButton) findViewById(R.id.cat2DLButton);
		cat2DelButton = (ImageButton) findViewById(R.id.cat2DelButton);
		cat3Button = (Button) findViewById(R.id.cat3Button);
		cat3DLButton = (ImageButton) findViewById(R.id.cat3DLButton);
		cat3DelButton = (ImageButton) findViewById(R.id.cat3DelButton);
		cat4Button = (Button) findViewById(R.id.cat4Button);
		cat4DLButton = (ImageButton) findViewById(R.id.cat4DLButton);
		cat4DelButton = (ImageButton) findViewById(R.id.cat4DelButton);
		cat41Button = (Button) findViewById(R.id.cat41Button);
		cat41DLButton = (ImageButton) findViewById(R.id.cat41DLButton);
		cat41DelButton = (ImageButton) findViewById(R.id.cat41DelButton);
		cat440Button = (Button) findViewById(R.id.cat440Button);
		cat440DLButton = (ImageButton) findViewById(R.id.cat440DLButton);
		cat440DelButton = (ImageButton) findViewById(R.id.cat440DelButton);
		cat441Button = (Button) findViewById(R.id.cat441Button);
		cat441DLButton = (ImageButton) findViewById(R.id.cat441DLButton);
		cat441DelButton = (ImageButton) findViewById(R.id.cat441DelButton);
		scoreText = (TextView) findViewById(R.id.score);
		playerText = (TextView) findViewById(R.id.playerText);
		
		// Set listeners
        findViewById(R.id.sign_in_button).setOnClickListener(this);
        findViewById(R.id.sign_out_button).setOnClickListener(this);

        // Create the client used to sign in to Google services.
        signInClient = GoogleSignIn.getClient(this,
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        
        // Mode 0 is MODE_PRIVATE. The same preferences file and "usingGPG" key are written by
        // signIn, signOut, onConnected and onActivityResult.
        preferences = getSharedPreferences("com.peldebex.androidgames.carquiz", 0);
        usingGooglePlayGames = preferences.getBoolean("usingGPG", false);

		// Initiate ads if enabled
		if (CQApplication.ADS_ENABLED) {
			// Create the adView.
			adView = new AdView(this);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adView.setAdSize(AdSize.BANNER);

			// Load the ad.
			adView.loadAd(buildAdRequest());

			// Get the RelativeLayout to add to
			RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

			// Define the ad parameters: a banner ad centered
			// at the bottom of the screen.
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			// Add the ad to the bottom of the screen
			mainLayout.addView(adView, adParams);
		}
		
		deleteTempFiles();

		CQApplication application = (CQApplication) getApplication();
		// Reports a "home" screen view to the app tracker once per creation, not on each resume.
		Tracker tracker = application.getTracker(CQApplication.TrackerId.APP_TRACKER);
		tracker.setScreenName("home");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		progressDatabase.close();

		// adView exists only when ads are enabled, so the same flag guards destroy, pause and
		// resume.
		if (CQApplication.ADS_ENABLED) {
			adView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// A finishing activity closes the database here; the ad is paused only when the activity
		// is not finishing.
		if (isFinishing()) {
			progressDatabase.close();
		} else {
			if (CQApplication.ADS_ENABLED) {
				adView.pause();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloaded on every resume because sign-in, sign-out and the sign-in result all change the
		// stored flag. The silent sign-in result arrives through a main-thread task listener after
		// this method returns, so updateCategoryButtons below has already loaded the fields that
		// onConnected then reads.
		usingGooglePlayGames = preferences.getBoolean("usingGPG", false);
        if (usingGooglePlayGames) {
            signInSilently();
        }

		updateCategoryButtons();

		if (CQApplication.ADS_ENABLED) {
			adView.resume();
		}
	}
	
	public void play(View view) {
		// Start photo list intent
		Intent listIntent = new Intent(getApplicationContext(), PhotoList.class);
		// Opens the photo list for the category named by the clicked view's tag.
		listIntent.putExtra("cat", view.getTag().toString());
		startActivity(listIntent);
	}
	
	/**
	 * Shows a toast instead of the achievements screen when no account is signed in or the games
	 * clients are not connected yet. A failure to get the screen shows the error dialog.
	 */
	public void showAchievements(View view) {
        if (isSignedIn() && achievementsClient != null) {
            Task<Intent> intentTask = achievementsClient.getAchievementsIntent();
            intentTask.addOnSuccessListener(new OnSuccessListener<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    // The returned result is not acted on, because onActivityResult handles only
                    // RC_SIGN_IN.
                    startActivityForResult(intent, 5001);
                }
            });
            intentTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    showErrorDialog(e, getString(R.string.achievements_exception));
                }
            });
        } else {
            Toast.makeText(this, R.string.achievements_not_available,
                Toast.LENGTH_SHORT).show();
        }
    }
    
    public void showHelp(View view) {
		// A cancelable help dialog whose Ok button cancels it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
        		getResources().getString(R.string.helpMessage))
        	   .setCancelable(true)
               .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                   public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                   }
               });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    
    public void showLeaderboards(View view) {
        // Works like showAchievements: it needs both the cached account and the leaderboards
        // client from onConnected, and otherwise shows a toast. A failure to get the intent shows
        // the status-code dialog.
        if (isSignedIn() && leaderboardsClient != null) {
            Task<Intent> intentTask = leaderboardsClient.getAllLeaderboardsIntent();
            intentTask.addOnSuccessListener(
                new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 5001);
                    }
                });
            intentTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    showErrorDialog(e, getString(R.string.leaderboards_exception));
                }
            });
        } else {
            Toast.makeText(this, R.string.leaderboards_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
