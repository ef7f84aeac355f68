/*
 * Checks DatabaseHelper against the bundled databases/zhongyidoctor.db asset: opening copies it
 * once and keeps later edits, a failed copy surfaces as SQLiteException, and initDataBase copies
 * only into an absent file.
 */
package com.alrorio.zhongyidoctor.database.question;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private Context context;
    private File file;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        file = context.getDatabasePath("zhongyidoctor.db");
        // The app's start has already prepared the file; each test begins without it.
        file.delete();
    }

    /**
     * Counts Question rows; a fresh copy of the asset holds three.
     */
    private static int questions(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Question", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private DatabaseHelper helper() {
        // Each call makes a new helper on the app's file name at version 1, so a second open
        // cannot reuse the first one's connection.
        return new DatabaseHelper(context, "zhongyidoctor.db", null, 1);
    }

    @Test
    public void getWritableDatabaseCopiesTheAssetThenKeepsTheCopy() {
        SQLiteDatabase db = helper().getWritableDatabase();
        assertEquals(3, questions(db));
        // The added row is the marker: four rows on reopening prove the file was kept, not
        // recopied from the asset.
        db.execSQL("INSERT INTO Question DEFAULT VALUES");
        db.close();

        SQLiteDatabase again = helper().getWritableDatabase();
        assertEquals(4, questions(again));
        again.close();
    }

    @Test
    public void getWritableDatabaseThrowsWhenTheCopyFails() throws Exception {
        // A plain file where the databases folder belongs: nothing can be written inside it.
        File folder = file.getParentFile();
        folder.delete();
        folder.createNewFile();
        // Whatever DatabaseHelper hits while copying, the caller sees it as SQLiteException.
        assertThrows(SQLiteException.class, () -> helper().getWritableDatabase());
    }

    @Test
    public void initDataBaseCopiesTheAssetOnlyWhenNoFileExists() throws Exception {
        DatabaseHelper.initDataBase(context);
        byte[] asset;
        try (InputStream in = context.getAssets().open("databases/zhongyidoctor.db")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(file.toPath()));

        // Overwrites the copy with three bytes that are not the asset, so any recopy would show.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DatabaseHelper.initDataBase(context);
        // Unchanged bytes prove initDataBase skips the copy whenever the file already exists.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }
}
