/*
 * Stores a car photo quiz in a local SQLite file: a photos table seeded with 140 rows in seven
 * categories, each row holding a first and second answer and an image URL, and a solved table that
 * records for each photo whether each half has been answered. A caller builds the object with a
 * Context and calls open(), which gets a writable database through the nested helper; the helper
 * creates, upgrades or downgrades the schema at that moment. After that, the mark methods record
 * progress and the count, score and query methods read it back. Every read and write goes through
 * the database field that open() sets, so open() must come first, and close() releases the
 * connection. A solved half is worth 10 points, so a photo is worth 20.
 */
package com.peldebex.androidgames.carquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

/**
 * Holds one helper and one connection per open() call. The public KEY_ constants give the names of
 * the columns in the cursor that queryCategory returns, so readers of that cursor should use them
 * rather than literal strings.
 */
class CarQuizDatabase {

    /**
     * Kept only so open() can build the helper; the constructor touches no database, so creating
     * this object never creates or reads the file.
     */
    private final Context context;
    /**
     * Null until open() runs; close() tests for null, so calling close() before open() only writes
     * its log line.
     */
    private DatabaseHelper helper = null;
    /**
     * Set by open() and read by every query and mark method. While it is unset, those methods
     * throw a NullPointerException at their first database call, and so does markFirstSolved or
     * markSecondSolved through its lookup.
     */
    private SQLiteDatabase database;


    /**
     * Only stores the context; no file is opened, created or migrated until open().
     */
    public CarQuizDatabase(Context context) {
        this.context = context;
    }


    /**
     * Bridges to SQLiteOpenHelper, which compares the version stored in the file with VERSION when
     * a database is first fetched. It then calls onCreate for a new file, onUpgrade for a lower
     * stored version, onDowngrade for a higher one, or nothing when they match. The platform runs
     * that callback inside a transaction, so if any statement throws, the file keeps its old
     * schema, data and version.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Passes the fixed file name, the default cursor factory (null) and VERSION; the file
         * itself is created lazily on the first getWritableDatabase call, not here.
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, VERSION);
        }

        /**
         * Runs on a fresh file and again from both version callbacks after they drop the photos
         * table. It creates both tables and then seeds photos. The solved table is created with IF
         * NOT EXISTS, so re-running this method keeps existing progress. The photos table uses a
         * plain CREATE TABLE, so it must already be gone when this runs again, or the statement
         * fails and the surrounding transaction rolls back.
         */
        @Override public void onCreate(SQLiteDatabase db) {

            // photo_id is the quiz key and must be unique. ON CONFLICT REPLACE on that constraint
            // makes any insert with an existing photo_id delete the old row and add the new one
            // under a fresh _id; inserting photo_id 1001 twice leaves one row with the second set
            // of values. first, second, cat and year are NOT NULL, so every seed must supply them,
            // even as empty strings. image and both hint columns may be NULL.
            db.execSQL("CREATE TABLE " + PHOTOS_TABLE + " (" +
                    KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_PHOTOID + " INTEGER NOT NULL, " +
                    KEY_PHOTOCAT + " TEXT NOT NULL, " +
                    KEY_PHOTOFIRST + " TEXT NOT NULL, " +
                    KEY_PHOTOSECOND + " TEXT NOT NULL, " +
                    KEY_PHOTOYEAR + " TEXT NOT NULL, " +
                    KEY_PHOTOIMAGE + " TEXT, " +
                    KEY_PHOTOFIRST_HINT + " TEXT, " +
                    KEY_PHOTOSECOND_HINT + " TEXT, " +
                    "UNIQUE ("+KEY_PHOTOID+") ON CONFLICT REPLACE" + ");");

            // Holds at most one row per photo_id, again by replacement on conflict. Both flags
            // default to 0, so an insert that names only one flag stores 0 in the other. A photo
            // with no row here counts as unsolved: the joins below read its flags as NULL, which
            // fails every =1 test just as 0 does.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + SOLVED_TABLE + " (" +
                    KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    KEY_PHOTOID + " INTEGER NOT NULL REFERENCES "+PHOTOS_TABLE+"("+KEY_PHOTOID+"), " +
                    KEY_PHOTOFIRST_SOLVED + " INTEGER NOT NULL DEFAULT 0," +
                    KEY_PHOTOSECOND_SOLVED + " INTEGER NOT NULL DEFAULT 0, " +
                    "UNIQUE ("+KEY_PHOTOID+") ON CONFLICT REPLACE" + ");");

            // Logged before the seed inserts run, while the helper's transaction is still open, so
            // this line does not mean anything has been committed yet.
            Log.d(TAG, "Database created");


            // Every seed row uses the same column list: photo_id, cat, first, second, year and
            // image, with year as an empty string and both hints left NULL. Values are written in
            // double quotes, which SQLite reads as string literals here. The quoted photo_id is
            // stored as an integer because of the column's INTEGER affinity. This cat1 block uses
            // ids 1001 to 1020; each category holds 20 rows in its own contiguous id range.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1001\",\"cat1\",\"Audi\",\"A3\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0158565414741452.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1002\",\"cat1\",\"BMW\",\"1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0285547854782563.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1003\",\"cat1\",\"Chevrolet\",\"Cruze\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0356798547521463.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1004\",\"cat1\",\"Citröen\",\"C4\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0441458546545654.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1005\",\"cat1\",\"Fiat\",\"Bravo\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0554568795461236.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1006\",\"cat1\",\"Ford\",\"Focus\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0645685214523658.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1007\",\"cat1\",\"Honda\",\"Civic\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0732547845125695.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1008\",\"cat1\",\"Hyundai\",\"i30\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0845645678945625.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // The second value here contains an apostrophe. It needs no escaping only because the
            // literal is delimited by double quotes; rewriting these strings with single quotes
            // would end the literal early and break the statement.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1009\",\"cat1\",\"Kia\",\"Cee'd\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0914747854125695.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // A purely numeric answer like this one stays text because the second column has TEXT
            // affinity, so a cursor's getString returns exactly the characters seeded here.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1010\",\"cat1\",\"Mazda\",\"3\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1025478541256325.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1011\",\"cat1\",\"Mitsubishi\",\"Lancer\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1145879632147896.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1012\",\"cat1\",\"Opel\",\"Astra\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1235485698562145.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1013\",\"cat1\",\"Peugeot\",\"308\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1345745214587652.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1014\",\"cat1\",\"Renault\",\"Mégane\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1463214785410256.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1015\",\"cat1\",\"Seat\",\"León\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1547842036987451.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // This first value starts with a letter outside ASCII. queryCategory orders by first
            // using SQLite's default byte-wise comparison, and that letter's UTF-8 bytes are
            // higher than any ASCII letter. As a result, this row sorts after every plain-letter
            // first value and comes last in cat1, not at its alphabetical place.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1016\",\"cat1\",\"Škoda\",\"Octavia\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1645874525895478.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1017\",\"cat1\",\"Subaru\",\"Impreza\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1702456986310245.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1018\",\"cat1\",\"Toyota\",\"Auris\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1874520369874125.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1019\",\"cat1\",\"Volkswagen\",\"Golf\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1945854236987401.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"1020\",\"cat1\",\"Volvo\",\"V40\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2036547845014569.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            // Only a progress marker for the log. If any insert above had thrown, execution would
            // not reach this line and the whole creation would be rolled back.
            Log.d(TAG, "cat1 database populated (C)");
            
            // The cat2 block uses ids 2001 to 2020. A category's size is not stored anywhere:
            // countPhotos and countPhotosInCategory count these rows at query time, so adding or
            // removing seed lines changes the category totals and the score cap directly.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2001\",\"cat2\",\"Audi\",\"A4\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0154652145865412.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2002\",\"cat2\",\"BMW\",\"3\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0231457845123654.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2003\",\"cat2\",\"Chevrolet\",\"Malibú\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0314754869532147.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2004\",\"cat2\",\"Chrysler\",\"200\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0436214578563214.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2005\",\"cat2\",\"Citröen\",\"C5\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0514653210251684.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2006\",\"cat2\",\"Dodge\",\"Avenger\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0678456321478520.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2007\",\"cat2\",\"Ford\",\"Mondeo\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0765478965236541.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2008\",\"cat2\",\"Hyundai\",\"i40\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0875695201478563.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2009\",\"cat2\",\"Honda\",\"Accord\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0936521478541236.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2010\",\"cat2\",\"Infiniti\",\"Q50\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1032145698741258.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2011\",\"cat2\",\"Lexus\",\"IS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1136521452365214.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2012\",\"cat2\",\"Mazda\",\"6\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1236547852147852.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2013\",\"cat2\",\"Mercedes-Benz\",\"C\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1345678978912035.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2014\",\"cat2\",\"Peugeot\",\"508\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1425361425012365.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2015\",\"cat2\",\"Opel\",\"Insignia\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1548751236501478.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2016\",\"cat2\",\"Renault\",\"Laguna\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1616021458741025.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // As with photo 1016, this first value begins with a non-ASCII letter, so the
            // byte-wise ordering in queryCategory places this row last in cat2.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2017\",\"cat2\",\"Škoda\",\"Superb\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1725410258963014.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2018\",\"cat2\",\"Toyota\",\"Avensis\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1874102589632014.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2019\",\"cat2\",\"Volkswagen\",\"Passat\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1947851263012547.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"2020\",\"cat2\",\"Volvo\",\"S60\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2010254785201478.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            Log.d(TAG, "cat2 database populated (D)");
            
            // The cat3 block uses ids 3001 to 3020. Answer pairs may repeat across categories,
            // because only photo_id has to be unique; category membership comes solely from the
            // cat value.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3001\",\"cat3\",\"Audi\",\"A7\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0124568742145684.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3002\",\"cat3\",\"BMW\",\"5\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0236541245874512.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3003\",\"cat3\",\"Cadillac\",\"CTS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0345841025698546.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3004\",\"cat3\",\"Chevrolet\",\"Impala\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0486954101452365.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3005\",\"cat3\",\"Chrysler\",\"300C\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0541023698630125.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3006\",\"cat3\",\"Ford\",\"Taurus\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0698741258965214.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3007\",\"cat3\",\"Honda\",\"Legend\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0784125412541254.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3008\",\"cat3\",\"Hyundai\",\"Genesis\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0832145874521456.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3009\",\"cat3\",\"Infiniti\",\"M\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0921456874584562.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3010\",\"cat3\",\"Jaguar\",\"XF\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1041025478563175.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3011\",\"cat3\",\"Kia\",\"Cadenza\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1145756985412546.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3012\",\"cat3\",\"Lancia\",\"Thema\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1284541215632102.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3013\",\"cat3\",\"Lexus\",\"GS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1345687458698540.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3014\",\"cat3\",\"Lincoln\",\"MKS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1401546859630125.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3015\",\"cat3\",\"Maserati\",\"Ghibli\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1520124589652312.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3016\",\"cat3\",\"Mercedes-Benz\",\"E\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1678451245856210.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3017\",\"cat3\",\"Nissan\",\"Maxima\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1736547845124521.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3018\",\"cat3\",\"Toyota\",\"Avalon\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1847854102659865.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3019\",\"cat3\",\"Volkswagen\",\"CC\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1932012458745658.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"3020\",\"cat3\",\"Volvo\",\"S80\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2014523687501452.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            Log.d(TAG, "cat3 database populated (E)");
            
            // The cat4 block uses ids 4001 to 4020. These ids and those of cat41 (4101 to 4120)
            // are disjoint as integers, which keeps the two blocks from replacing each other's
            // rows under the unique photo_id rule.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4001\",\"cat4\",\"Aston Martin\",\"Rapide\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0125468511021458.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4002\",\"cat4\",\"Audi\",\"A8\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0231014521025695.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4003\",\"cat4\",\"Bentley\",\"Continental Flying Spur\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0347854789601475.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4004\",\"cat4\",\"Bentley\",\"Mulsanne\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0412412369874520.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4005\",\"cat4\",\"BMW\",\"7\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0554120447841236.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4006\",\"cat4\",\"Cadillac\",\"DTS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0647875342124586.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4007\",\"cat4\",\"Cadillac\",\"XTS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0714587456896321.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4008\",\"cat4\",\"Ford\",\"Crown Victoria\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0845120123698478.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4009\",\"cat4\",\"Hyundai\",\"Equus\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0947845125486987.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4010\",\"cat4\",\"Infiniti\",\"Q\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1041478756542141.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // This row's first and second match those of photo 3010 in cat3. Because the photo_id
            // differs, both rows are kept, each with its own image and its own solved state.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4011\",\"cat4\",\"Jaguar\",\"XF\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1132101470145642.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4012\",\"cat4\",\"Kia\",\"Quoris\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1278965412365478.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4013\",\"cat4\",\"Lexus\",\"LS\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1396547412302689.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4014\",\"cat4\",\"Maserati\",\"Quattroporte\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1478523698741254.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            // Same answer pair as photo 3016 in cat3; it is stored as a separate row with a
            // separate solved record.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4015\",\"cat4\",\"Mercedes-Benz\",\"E\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1592648751412014.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4016\",\"cat4\",\"Opel\",\"Senator\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1620125478154123.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4017\",\"cat4\",\"Porsche\",\"Panamera\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1732145746684521.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4018\",\"cat4\",\"Rolls-Royce\",\"Ghost\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1821451236120142.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4019\",\"cat4\",\"Rolls-Royce\",\"Phantom\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1974556217845120.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4020\",\"cat4\",\"Volkswagen\",\"Phaeton\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2013654478541110.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            Log.d(TAG, "cat4 database populated (F)");
            
            // cat41 is a separate category string, not a sub-range of cat4. Every query compares
            // cat with =, so a lookup for cat4 never returns these rows, and their ids 4101 to
            // 4120 sit outside cat4's range.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4101\",\"cat41\",\"Audi\",\"Q7\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4521458745632145.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4102\",\"cat41\",\"BMW\",\"X6\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5471201412360986.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4103\",\"cat41\",\"Cadillac\",\"Escalade\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6475845100236545.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4104\",\"cat41\",\"Chevrolet\",\"Suburban\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F7104785457511423.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4105\",\"cat41\",\"Dodge\",\"Durango\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F8974621041023548.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4106\",\"cat41\",\"Hummer\",\"H2\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F9742119801919871.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4107\",\"cat41\",\"Infiniti\",\"QX80\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3218105710745077.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4108\",\"cat41\",\"Land Rover\",\"Range Rover\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0135481087171232.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4109\",\"cat41\",\"Lincoln\",\"Navigator\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4651154045105074.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4110\",\"cat41\",\"Mercedes-Benz\",\"G\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5632117151071071.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4111\",\"cat41\",\"Mercedes-Benz\",\"GL\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1110750123156668.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4112\",\"cat41\",\"Mitsubishi\",\"Montero\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3665450470077132.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4113\",\"cat41\",\"Nissan\",\"Armada\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1407701699844861.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4114\",\"cat41\",\"Nissan\",\"Patrol\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0321717145619199.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4115\",\"cat41\",\"Porsche\",\"Cayenne\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2316107870717666.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4116\",\"cat41\",\"SsangYong\",\"Rexton\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3548487180871088.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4117\",\"cat41\",\"Subaru\",\"Tribeca\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1418781018108633.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4118\",\"cat41\",\"Toyota\",\"Land Cruiser\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3541981087018088.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4119\",\"cat41\",\"Toyota\",\"Sequoia\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3218714701018755.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"4120\",\"cat41\",\"Volkswagen\",\"Touareg\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0657484016154144.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            Log.d(TAG, "cat41 database populated (SUVEF)");
            
            // Ids switch to five digits here, 44001 to 44020. They stay well inside the INTEGER
            // range and clear of every four-digit id above, so no row replaces another.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44001\",\"cat440\",\"Ascari\",\"A10\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4658547854215302.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44002\",\"cat440\",\"Aston Martin\",\"One-77\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3569874584102369.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44003\",\"cat440\",\"Audi\",\"R8 GT\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1458456321457048.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44004\",\"cat440\",\"Bugatti\",\"Veyron\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6501478546301421.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44005\",\"cat440\",\"Caparo\",\"T1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3698745878965210.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44006\",\"cat440\",\"Ferrari\",\"LaFerrari\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6986532547856985.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44007\",\"cat440\",\"Ford\",\"Shelby GR-1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2145698741025469.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44008\",\"cat440\",\"GTA\",\"Spano\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0365412587452014.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44009\",\"cat440\",\"Hennessey\",\"Venom GT\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3652369876541025.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44010\",\"cat440\",\"Koenigsegg\",\"Agera\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3124587690147563.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44011\",\"cat440\",\"Lamborghini\",\"Aventador\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3214745846135795.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44012\",\"cat440\",\"Lexus\",\"LF-A\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3146965035482158.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44013\",\"cat440\",\"Maserati\",\"MC12\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F8649751324574014.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44014\",\"cat440\",\"Maybach\",\"Exelero\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F9863201474875412.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44015\",\"cat440\",\"McLaren\",\"P1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F3659854268745136.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44016\",\"cat440\",\"Mercedes-Benz\",\"SLS AMG\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5698569847856321.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44017\",\"cat440\",\"Pagani\",\"Huayra\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1477485662145040.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44018\",\"cat440\",\"Porsche\",\"918\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2478101415213165.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44019\",\"cat440\",\"SSC\",\"Tuatara\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5474510145212361.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44020\",\"cat440\",\"Zenvo\",\"ST1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F7652140147898965.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            Log.d(TAG, "cat440 database populated (SD)");
            
            // Ids 44101 to 44120 follow the cat440 range without overlap. This is the last block,
            // so after onCreate the photos table holds 7 × 20 = 140 rows, and countPhotos returns
            // 140 × 20 = 2800.
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44101\",\"cat441\",\"Aston Martin\",\"Bulldog\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6814231595310675.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44102\",\"cat441\",\"Bugatti\",\"EB110\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0031872545245781.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44103\",\"cat441\",\"Ferrari\",\"250 GTO\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4381563898116053.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44104\",\"cat441\",\"Ferrari\",\"288 GTO\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F8223371647285208.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44105\",\"cat441\",\"Ferrari\",\"F40\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F2195509574672924.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44106\",\"cat441\",\"Ferrari\",\"F50\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6106944676718255.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44107\",\"cat441\",\"Jaguar\",\"XJ220\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4366946484327117.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44108\",\"cat441\",\"Jaguar\",\"XJR-15\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6192329568144045.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44109\",\"cat441\",\"Lamborghini\",\"Countach\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F9162652899196057.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44110\",\"cat441\",\"Lamborghini\",\"Diablo\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1426166402232371.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44111\",\"cat441\",\"Lamborghini\",\"Miura\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F0431115152939531.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44112\",\"cat441\",\"McLaren\",\"F1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1713402057008243.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44113\",\"cat441\",\"Mercedes-Benz\",\"300 SL\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F1829357201493965.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44114\",\"cat441\",\"Mercedes-Benz\",\"CLK GTR\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F7807031684186285.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44115\",\"cat441\",\"Pagani\",\"Zonda\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5599021785706910.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44116\",\"cat441\",\"Porsche\",\"911 GT1\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F7327409283852380.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44117\",\"cat441\",\"Porsche\",\"959\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F6710898267135277.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44118\",\"cat441\",\"TVR\",\"Cerbera\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4244819444312244.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44119\",\"cat441\",\"Ultima\",\"GTR\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F4676777189345562.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");
            db.execSQL("INSERT into "+PHOTOS_TABLE+" ("+KEY_PHOTOID+","+KEY_PHOTOCAT+","+KEY_PHOTOFIRST+","+KEY_PHOTOSECOND+","+KEY_PHOTOYEAR+","+KEY_PHOTOIMAGE+") values (\"44120\",\"cat441\",\"Volkswagen\",\"W12\",\"\",\"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/CarQuiz%2F5830761360970948.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN\");");

            // Reaching this log means every seed statement ran. The helper commits the
            // transaction, and stores VERSION in the file, only after onCreate returns.
            Log.d(TAG, "cat441 database populated (SDsXX)");
        }


        /**
         * Called when the stored version is lower than VERSION. Only the photos table is dropped
         * and rebuilt; solved survives, so progress carries over for every photo_id that the new
         * seed still contains. For example, a file at version 3300 opened by this build loses its
         * photo rows and is re-seeded with 140, while its solved flags stay as they were.
         */
        @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i(TAG, "onUpgrade() from "+oldVersion+" to "+newVersion);

            // onUpgrade only runs when the stored version is below VERSION, so this test always
            // passes.
            if (oldVersion != VERSION) {
                // From here on, the photo rows in the file are replaced by the seed rows of this
                // build, including any image or answer values that were edited in place.
                Log.w(TAG, "Destroying old data during upgrade from "+oldVersion);
                // The drop must come first, because onCreate recreates photos with a plain CREATE
                // TABLE that would fail on an existing table; that failure would roll back the
                // whole upgrade.
                db.execSQL("DROP TABLE IF EXISTS "+PHOTOS_TABLE);
                // Re-runs the full creation. The solved table is skipped because of its IF NOT
                // EXISTS, and the seed inserts refill photos. A change to the solved table's
                // definition in onCreate therefore takes effect only on newly created files.
                onCreate(db);
            }
            
            // newVersion here equals VERSION; the helper writes it into the file once this method
            // returns without throwing.
            Log.i(TAG, "after upgrade logic, at version "+newVersion);
        }

        /**
         * The default SQLiteOpenHelper downgrade throws, so overriding it lets this build open a
         * file written by a newer version. It does so by re-seeding photos and keeping solved.
         * Here oldVersion is the stored, higher version, so it is never VERSION.
         */
        @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i(TAG, "onDowngrade() from "+newVersion+" to "+oldVersion);

            // This always passes, because a downgrade only happens from a higher stored version.
            if (oldVersion != VERSION) {
                Log.w(TAG, "Destroying old data during downgrade from "+oldVersion);
                // Same drop-then-create sequence as in onUpgrade. Solved rows keep their flags,
                // including rows whose photo_id the seed here does not contain.
                db.execSQL("DROP TABLE IF EXISTS "+PHOTOS_TABLE);
                // For example, a file stored at version 3500 and opened by this build ends with
                // the 140 seed rows defined above and its version set to 3400.
                onCreate(db);
            }
            
            // By this point the photos table has been rebuilt from this build's seed, because the
            // branch above is always taken on a downgrade.
            Log.i(TAG, "after upgrade logic, at version "+newVersion);
        }
    } // class DatabaseHelper



    /**
     * Closes the connection through the helper that opened it. The database field keeps its old
     * reference, and a later open() replaces both fields with a fresh helper and connection.
     */
    void close() {
        // Before open(), helper is null, so only the log line below runs.
        if (helper != null) {
            // Este método SÍ cierra la BBDD
            helper.close();
        }
        Log.i(TAG, "Database closed");
    }


    /**
     * Returns the highest score the current photos table allows, not a plain count: the row count
     * times TOTAL_SCORE. With the 140 seed rows that is 140 × 20 = 2800, and getScore uses it as
     * its cap.
     */
    private int countPhotos() {
        int db_count_tot = 0;

        // Comprobación en bruto del total
        String sql_query="select count() from "+PHOTOS_TABLE;
        // count() with no argument is SQLite's form of count(*). An aggregate without GROUP BY
        // always yields exactly one row, so moveToFirst succeeds even on an empty table, and
        // getInt(0) then gives 0.
        Cursor cursor = database.rawQuery(sql_query, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // The multiplication makes this value comparable with scores rather than with counts;
            // an empty photos table gives 0, which caps every score at 0.
            db_count_tot = cursor.getInt(0) * TOTAL_SCORE;
            cursor.close();
        }
        return db_count_tot;
    }


    /**
     * Answers whether the solved row for this photo has solved_first = 1. The LEFT OUTER JOIN
     * keeps the photo row even when it has no solved row, but solved_first is then NULL and the
     * WHERE rejects it, so missing progress reads as false. photo_id is unique in both tables, so
     * the result has zero or one row, which is why the count is tested against 1. An id that is
     * absent from photos also gives false, even if a solved row exists for it.
     */
    private boolean isFirstSolved(int db_photoid) {
        // The id is concatenated into the WHERE text rather than bound. Because it is an int, the
        // text is always digits, and the quoted '1001' compares equal to the integer column
        // through SQLite affinity; the same applies to the '1' flag test. Ordering by year changes
        // nothing for a result of at most one row.
        Cursor cursor_isSolved =
            database.query(PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE +
                           " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID,
                           new String[]{
                               PHOTOS_TABLE + "." + KEY_PHOTOID,
                               KEY_PHOTOFIRST_SOLVED
                           },
                           PHOTOS_TABLE + "." + KEY_PHOTOID + "='" + db_photoid + "'" + " AND " + KEY_PHOTOFIRST_SOLVED + "='1'",
                           null, null, null,
                           KEY_PHOTOYEAR);

        if ((cursor_isSolved != null) && (cursor_isSolved.getCount() == 1)) {
            Log.i(TAG, "Photo first is solved for " + db_photoid);
            cursor_isSolved.close();
            return true;
        }
        // Reached when the result has no row. The cursor is closed on both paths, so repeated
        // checks from the mark methods do not accumulate open cursors.
        if (cursor_isSolved != null) {
            cursor_isSolved.close();
        }
        return false;
    }


    /**
     * Same check as isFirstSolved but over solved_second. markFirstSolved relies on it so that
     * recording the first answer does not reset a second answer that was already stored.
     */
    private boolean isSecondSolved(int db_photoid) {
        // Built exactly like the query in isFirstSolved except for the flag column; a change to
        // the join or the filter has to be made in both methods to keep them consistent.
        Cursor cursor_isSolved =
            database.query(PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE +
                            " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID,
                           new String[]{
                               PHOTOS_TABLE + "." + KEY_PHOTOID,
                               KEY_PHOTOSECOND_SOLVED
                           },
                           PHOTOS_TABLE + "." + KEY_PHOTOID + "='" + db_photoid + "'" + " AND " + KEY_PHOTOSECOND_SOLVED + "='1'",
                           null, null, null,
                           KEY_PHOTOYEAR);

        // A single joined row with solved_second = 1 is the only case that returns true; zero rows
        // means either no solved row or a stored 0.
        if ((cursor_isSolved != null) && (cursor_isSolved.getCount() == 1)) {
            Log.i(TAG, "Photo second is solved for " + db_photoid);
            cursor_isSolved.close();
            return true;
        }
        if (cursor_isSolved != null) {
            cursor_isSolved.close();
        }
        return false;
    }


    /**
     * Builds a new helper on every call and fetches a writable database, which is the moment the
     * file is created or migrated. On the first run this executes both CREATE statements and all
     * 140 inserts before returning. It returns this so a caller can write new
     * CarQuizDatabase(context).open(). Each call replaces the previous helper and database
     * references.
     */
    CarQuizDatabase open() {
    
        // The helper holds the context and opens nothing itself; the open and any migration happen
        // on the next line.
        helper = new DatabaseHelper(context);
        
        // Este método SÍ abre la BBDD
        database = helper.getWritableDatabase();
        Log.i(TAG, "Database opened");
        return this;
    }


    /**
     * Records the first answer of a photo by writing a whole solved row. Returns true only when
     * insertWithOnConflict returns a row id other than -1. Example: photo 1001 with only the
     * second answer solved has stored flags (0, 1). The lookup puts 1 for second, this method puts
     * 1 for first, and the row becomes (1, 1) under a new _id.
     */
    boolean markFirstSolved(int db_photoid) {
        // A null hack is enough because values always holds photo_id, so the insert never has an
        // empty column list.
        String nullColumnHack = null;
        boolean firstIsSolved = false;

        ContentValues values = new ContentValues();
        // photo_id is the conflict key: an id already in the solved table gets its row replaced,
        // and a new id gets a row inserted.
        values.put(KEY_PHOTOID, db_photoid);
        // The replace rewrites the whole row, so keep an already solved second
        if (isSecondSolved(db_photoid) == true) {
            values.put(KEY_PHOTOSECOND_SOLVED, 1);
        }
        values.put(KEY_PHOTOFIRST_SOLVED, 1);

        // Replace rather than update also covers a photo with no solved row yet: the first call
        // inserts and later calls replace, each time with a new _id from AUTOINCREMENT. Flags left
        // out of values take their default 0.
        long db_id_stored =
            database.insertWithOnConflict(SOLVED_TABLE, nullColumnHack, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (db_id_stored != -1) {
            Log.i(TAG, "Solved photo first " + db_photoid + " / Store at " + db_id_stored);
            firstIsSolved = true;
        } else {
            Log.e(TAG, "Error solving photo first " + db_photoid + " / Store at " + db_id_stored);
        }
        return firstIsSolved;
    }


    /**
     * Marks both halves of a photo at once. Unlike markFirstSolved it returns a boxed Boolean,
     * which is never null here. Example: a photo with no solved row, or with flags (1, 0), ends as
     * (1, 1).
     */
    Boolean markSolved(int db_photoid) {
        String nullColumnHack = null;
        // markSolved needs no lookup, since the replacement row sets both flags explicitly and
        // nothing stored can be lost.
        boolean photoIsSolved = false;
        ContentValues values = new ContentValues();
        values.put(KEY_PHOTOID, db_photoid);
        values.put(KEY_PHOTOFIRST_SOLVED, 1);
        values.put(KEY_PHOTOSECOND_SOLVED, 1);

        // The same replace-on-conflict write as the other mark methods, so the row receives a new
        // _id even when it already had both flags set.
        long db_id_stored = database.insertWithOnConflict(SOLVED_TABLE, nullColumnHack, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (db_id_stored != -1) {
            Log.i(TAG, "Solved photo " + db_photoid + " / Store at " + db_id_stored);
            photoIsSolved = true;
        } else {
            Log.e(TAG, "Error solving photo " + db_photoid + " / Store at " + db_id_stored);
        }
        // Boxes the result, so callers comparing with == against Boolean.TRUE get the cached
        // instance that Boolean.valueOf returns.
        return Boolean.valueOf(photoIsSolved);
    }


    /**
     * Counterpart of markFirstSolved that reads the first flag so the replacement row keeps it.
     * The lookup goes through the photos join, so for a photo_id missing from photos the first
     * flag reads as unsolved and is stored as 0.
     */
    Boolean markSecondSolved(int db_photoid) {
        String nullColumnHack = null;
        boolean secondIsSolved = false;

        ContentValues values = new ContentValues();
        // photo_id again selects the row that the replace rule overwrites.
        values.put(KEY_PHOTOID, db_photoid);
        // The replace rewrites the whole row, so keep an already solved first
        if (isFirstSolved(db_photoid) == true) {
            values.put(KEY_PHOTOFIRST_SOLVED, 1);
        }
        values.put(KEY_PHOTOSECOND_SOLVED, 1);

        long db_id_stored = database.insertWithOnConflict(SOLVED_TABLE, nullColumnHack, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (db_id_stored != -1) {
            Log.i(TAG, "Solved photo second " + db_photoid + " / Store at " + db_id_stored);
            secondIsSolved = true;
        } else {
            Log.e(TAG, "Error solving photo second " + db_photoid + " / Store at " + db_id_stored);
        }
        return Boolean.valueOf(secondIsSolved);
    }


    // Total score, capped at the maximum reachable score
    int getScore() {
        // Each counter holds points, not rows, once its multiplication below has run.
        int db_count_solved_first = 0;
        int db_count_solved_second = 0;
        int db_count_solved = 0;

        // Computed first because it is the cap applied on return; with the seed data it is 2800.
        int db_count_tot = countPhotos();

        // Counts flags straight from the solved table with no join. Solved rows whose photo_id is
        // no longer in photos still add points, and the cap on return bounds the total by what the
        // photos table allows. count(column) skips NULLs, but the WHERE already keeps only rows
        // where the flag is 1.
        String sql_query = "select count(" + KEY_PHOTOFIRST_SOLVED + ") from " + SOLVED_TABLE + 
                                " where "+ KEY_PHOTOFIRST_SOLVED+"='1'";
        Cursor cursor_nSolved = database.rawQuery(sql_query, null);
        if (cursor_nSolved != null) {
            // One aggregate row always comes back, so moveToFirst positions on it even when no
            // flag is set, and getInt(0) is then 0.
            cursor_nSolved.moveToFirst();
            db_count_solved_first = cursor_nSolved.getInt(0);
            // 10 points per solved first answer; for example, 7 rows with solved_first = 1 give
            // 70.
            db_count_solved_first *= FIRSTORSECOND_SCORE;
            Log.i(TAG, "Obtained " + db_count_solved_first + " points of score from firsts solved");
            cursor_nSolved.close();
        }

        sql_query = "select count(" + KEY_PHOTOSECOND_SOLVED + ") from " + SOLVED_TABLE + 
                                " where "+ KEY_PHOTOSECOND_SOLVED+"='1'";
        // The variable is reused only after the first cursor has been closed, so at most one
        // cursor is open at a time here.
        cursor_nSolved = database.rawQuery(sql_query, null);
        if (cursor_nSolved != null) {
            cursor_nSolved.moveToFirst();
            db_count_solved_second = cursor_nSolved.getInt(0);
            db_count_solved_second *= FIRSTORSECOND_SCORE;
            Log.i(TAG, "Obtained " + db_count_solved_second + " points of score from seconds solved");
            cursor_nSolved.close();
        }

        // Example: 7 firsts and 4 seconds give 70 + 40 = 110.
        db_count_solved = db_count_solved_first + db_count_solved_second;

        // Returns the smaller of the sum and the cap: with 2800 possible and 110 earned it returns
        // 110. If solved rows for ids no longer in photos pushed the sum past 2800, it returns
        // 2800.
        return (db_count_solved <= db_count_tot) ? db_count_solved : db_count_tot;
    }


    /**
     * Scores one category by joining photos to solved and filtering on the category, so only
     * solved rows whose photo belongs to that category count. Unlike getScore the result is not
     * capped, and a category string that matches no row gives 0. The category is bound as a
     * parameter, so any string, including one with quotes, is passed as data.
     */
    int getCategoryScore(String input_cat) {
        int db_count_solved_first = 0;
        int db_count_solved_second = 0;
        String sql_query;

        // Photos without a solved row get NULL flags from the LEFT OUTER JOIN, and NULL=1 is not
        // true, so they drop out; count(*) then counts the photos whose first answer is solved.
        sql_query = "select count(*) from " + PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE + 
            " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID +
            " where " + PHOTOS_TABLE+ "." + KEY_PHOTOCAT + "=? " + "AND " + KEY_PHOTOFIRST_SOLVED +"=1";
        Cursor cursor_nSolved = database.rawQuery(sql_query, new String[]{input_cat});
        if (cursor_nSolved != null) {
            cursor_nSolved.moveToFirst();
            db_count_solved_first= cursor_nSolved.getInt(0);
            // Example: in cat1 with 5 firsts and 3 seconds solved, this gives 50, the second query
            // gives 30, and the method returns 80 out of 20 × 20 = 400 possible.
            db_count_solved_first *= FIRSTORSECOND_SCORE;
            Log.i(TAG, "Obtained score " + db_count_solved_first + " from first solved of " + input_cat + " cat");
            cursor_nSolved.close();
        }

        sql_query = "select count(*) from " + PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE + 
            " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID +
            " where " + PHOTOS_TABLE+ "." + KEY_PHOTOCAT + "=? " + "AND " + KEY_PHOTOSECOND_SOLVED +"=1";
        // Same join and category binding as the first query, with only the flag column changed.
        cursor_nSolved = database.rawQuery(sql_query, new String[]{input_cat});
        if (cursor_nSolved != null) {
            cursor_nSolved.moveToFirst();
            db_count_solved_second = cursor_nSolved.getInt(0);
            db_count_solved_second *= FIRSTORSECOND_SCORE;
            Log.i(TAG, "Obtained score " + db_count_solved_second + " from second solved of " + input_cat + " cat");
            cursor_nSolved.close();
        }

        return db_count_solved_first + db_count_solved_second;
    }


    /**
     * Counts photos of the category with both flags at 1, as a plain count with no points applied;
     * photos without a solved row fail both tests through their NULL flags. Comparing the result
     * with countPhotosInCategory shows whether a category is complete, for example 20 of 20 in
     * cat1.
     */
    public int countFullySolvedInCategory(String input_cat) {
        int db_count_solved = 0;
        String sql_query = "select count(*) from " + PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE + 
                                " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID +
                                " where " + PHOTOS_TABLE+ "." + KEY_PHOTOCAT + "=? " + "AND " + KEY_PHOTOFIRST_SOLVED +"=1" + 
                                " AND " + KEY_PHOTOSECOND_SOLVED + "=1";
        // The bound parameter fills the single placeholder for cat; both flag tests are written as
        // literals in the query text.
        Cursor cursor_count = database.rawQuery(sql_query, new String[]{input_cat});
        if (cursor_count != null) {
            cursor_count.moveToFirst();
            db_count_solved = cursor_count.getInt(0);
            cursor_count.close();
        }
        return db_count_solved;
    }


    /**
     * Counts the rows of one category without touching the solved table. With the seed data, each
     * of the seven categories returns 20, and any other string returns 0, because an aggregate
     * with no GROUP BY still yields one row.
     */
    int countPhotosInCategory(String input_cat) {
        int db_count_tot = 0;
        String sql_query = "select count(*) from " + PHOTOS_TABLE + " where " + PHOTOS_TABLE + "." + KEY_PHOTOCAT + "=?";
        Cursor cursor_count = database.rawQuery(sql_query, new String[]{input_cat});
        if (cursor_count != null) {
            cursor_count.moveToFirst();
            db_count_tot = cursor_count.getInt(0);
            Log.i(TAG, "Obtained " + db_count_tot + " total photos of " + input_cat + " cat");
            cursor_count.close();
        }
        return db_count_tot;
    }


    /**
     * Returns every photo of the category with its solved flags, ordered by first under SQLite's
     * byte-wise comparison and already moved to the first row. The caller owns the cursor and must
     * close it. Unsolved photos have NULL in both solved columns, which getInt reads as 0 and
     * isNull reports as true. An unknown category gives an empty cursor.
     */
    public Cursor queryCategory(String input_cat) {
        // photo_id is qualified with the photos table because both tables have that column; the
        // other columns exist in only one table and need no prefix. SQLite names that result
        // column photo_id, so callers can look it up with KEY_PHOTOID. The _id column is not
        // selected.
        Cursor cursor =
        database.query(PHOTOS_TABLE + " LEFT OUTER JOIN " + SOLVED_TABLE +
                            " ON " + PHOTOS_TABLE + "." + KEY_PHOTOID + "=" + SOLVED_TABLE + "." + KEY_PHOTOID,
                    new String[] {PHOTOS_TABLE + "." + KEY_PHOTOID, KEY_PHOTOCAT, KEY_PHOTOFIRST, KEY_PHOTOSECOND, KEY_PHOTOYEAR,
                    KEY_PHOTOFIRST_SOLVED, KEY_PHOTOSECOND_SOLVED, KEY_PHOTOIMAGE},
                    KEY_PHOTOCAT + "=?",
                    new String[] {String.valueOf(input_cat)}, null, null, KEY_PHOTOFIRST);
        // On an empty result moveToFirst returns false, and that value is discarded here, so
        // callers have to check getCount() or the position before reading a row.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }


    /**
     * Log tag shared by every message in this class, including those from the helper.
     */
    private static final String TAG = "CQDatabase";

    // TABLES
    private static final String DATABASE_NAME = "carquiz.db";
    /**
     * Table names are pasted into the SQL text rather than bound, so they must remain plain
     * identifiers with no spaces or quotes.
     */
    private static final String PHOTOS_TABLE = "photos";
    private static final String SOLVED_TABLE = "solved";

    // COLUMNS FOR PHOTOS_TABLE:
    public static final String KEY_ROWID = BaseColumns._ID;
    /**
     * The only column present in both tables. It is the join key in every query and the conflict
     * key for both tables' replace rule, so each photo needs its own value across all categories.
     */
    public static final String KEY_PHOTOID = "photo_id";
    /**
     * Every query compares this column with =, so matching is exact and case-sensitive: cat4
     * matches neither cat41 nor CAT4.
     */
    public static final String KEY_PHOTOCAT = "cat";
    /**
     * Sort key of queryCategory, so its byte-wise order decides the order in which photos come
     * back.
     */
    public static final String KEY_PHOTOFIRST = "first";
    public static final String KEY_PHOTOSECOND = "second";
    /**
     * Every seed row sets it to the empty string; it appears only as the ORDER BY of the two
     * solved checks.
     */
    public static final String KEY_PHOTOYEAR = "year"; // TEXT VALUE
    /**
     * Each seed row stores a full download URL here rather than a local resource name.
     */
    public static final String KEY_PHOTOIMAGE = "image";
    public static final String KEY_PHOTOFIRST_HINT = "first_hint";
    public static final String KEY_PHOTOSECOND_HINT = "second_hint";
    // COLUMNS FOR SOLVED_TABLE:
    public static final String KEY_PHOTOFIRST_SOLVED = "solved_first";
    /**
     * Both solved flags hold 0 or 1. Every read tests for 1, so a stored 0 and a missing solved
     * row are treated alike.
     */
    public static final String KEY_PHOTOSECOND_SOLVED = "solved_second";
    
    /**
     * The helper stores this value in the file. Raising it runs onUpgrade on the next open(), and
     * lowering it runs onDowngrade; both rebuild photos from the seed and keep solved. Edits to
     * the seed rows alone reach only files created after the edit, not existing ones.
     */
    private static final int VERSION = 3400;
    /**
     * Changing it rescales getScore and getCategoryScore, and, through TOTAL_SCORE, the cap that
     * countPhotos returns.
     */
    private static final int FIRSTORSECOND_SCORE = 10; // Puntuación por first o second
    /**
     * Twice the half score, so a photo with both halves solved adds exactly the per-photo maximum
     * used in the cap: 10 + 10 = 20.
     */
    private static final int TOTAL_SCORE = FIRSTORSECOND_SCORE*2; // Puntuación por foto (first & second)

}
