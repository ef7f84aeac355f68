/*
 * Checks under Robolectric that starting the App leaves the bundled question bank on disk with its
 * three questions.
 */
package com.alrorio.zhongyidoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchPreparesTheQuestionBank() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms Robolectric started App, so its onCreate has already prepared the databases.
        assertTrue(app instanceof App);
        File file = app.getDatabasePath("zhongyidoctor.db");
        assertTrue(file.exists());
        // Opened read-only outside Room so the test inspects the file itself without changing it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Question", null)) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }
        db.close();
    }
}
