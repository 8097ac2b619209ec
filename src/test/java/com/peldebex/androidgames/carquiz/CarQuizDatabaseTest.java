/*
 * Tests CarQuizDatabase against its real SQLite file: marking the two parts of a photo, scores by
 * category and overall, and reopening after the file was edited under another version number. Each
 * test opens, acts and closes. change() edits the file only while the app's handle is closed, and
 * then the test reopens it.
 */
package com.peldebex.androidgames.carquiz;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarQuizDatabaseTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /** Changes the app's database file behind the app's back, as another version of it would. */
    private void change(String sql, Object value, int version) {
        // Opens the file by path with its own handle and binds the single value to the one
        // placeholder. It then stamps SQLite's user_version, which the next open sees.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                application.getDatabasePath("carquiz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL(sql, new Object[]{value});
        file.setVersion(version);
        file.close();
    }

    @Test
    public void markingOnePartKeepsTheOther() {
        CarQuizDatabase database = new CarQuizDatabase(application).open();

        database.markSecondSolved(1001);
        database.markFirstSolved(1001);
        database.markFirstSolved(1002);
        database.markSecondSolved(1002);
        database.markFirstSolved(1003);

        // 1001 and 1002 get both parts in either order, and 1003 gets only the first. That makes 2
        // fully solved photos and 2*20 + 10 = 50 points.
        assertEquals(2, database.countFullySolvedInCategory("cat1"));
        assertEquals(50, database.getCategoryScore("cat1"));
        database.close();
    }

    @Test
    public void upgradeAndDowngradeReseedThePhotosAndKeepTheProgress() {
        for (int storedVersion : new int[]{3000, 9000}) {
            CarQuizDatabase database = new CarQuizDatabase(application).open();
            database.markSolved(2005);
            database.close();
            // Removes every cat2 row under the given version. Reopening must bring back all 20
            // cat2 photos and still count 2005 as solved, worth 20 points.
            change("DELETE FROM photos WHERE cat = ?", "cat2", storedVersion);

            database = new CarQuizDatabase(application).open();

            assertEquals(20, database.countPhotosInCategory("cat2"));
            assertEquals(1, database.countFullySolvedInCategory("cat2"));
            assertEquals(20, database.getScore());
            database.close();
        }
    }

    @Test
    public void scoresCountTenAPartByCategoryAndOverallUpToTwentyAPhoto() {
        CarQuizDatabase database = new CarQuizDatabase(application).open();
        database.markSolved(1001);
        database.markFirstSolved(2001);
        database.markSecondSolved(4101);

        // Worked numbers: 1001 with both parts gives 20 in cat1. 2001 with the first part gives 10
        // in cat2. 4101 with the second part gives 10 in cat41. cat4 gets nothing, although its
        // name begins the same. The total is 40.
        assertEquals(20, database.getCategoryScore("cat1"));
        assertEquals(10, database.getCategoryScore("cat2"));
        assertEquals(10, database.getCategoryScore("cat41"));
        assertEquals(0, database.getCategoryScore("cat4"));
        assertEquals(40, database.getScore());
        database.close();

        // Solved photos that are gone still count overall, within 20 points a photo left.
        change("DELETE FROM photos WHERE photo_id <> ?", 1001, 3400);
        database = new CarQuizDatabase(application).open();
        assertEquals(20, database.getScore());
        assertEquals(0, database.getCategoryScore("cat2"));
        database.close();
    }
}
