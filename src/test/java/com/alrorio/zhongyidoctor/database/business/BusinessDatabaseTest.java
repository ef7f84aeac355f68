/*
 * Checks that BusinessDatabase hands out one shared instance and that its DayQuesiton table
 * assigns fresh keys to rows inserted without an id.
 */
package com.alrorio.zhongyidoctor.database.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessDatabaseTest {

    @Test
    public void recordsWithoutAnIdGetNewKeys() {
        Context context = RuntimeEnvironment.getApplication();
        BusinessDatabase business = BusinessDatabase.getInstance(context);
        assertSame(business, BusinessDatabase.getInstance(context));
        // Raw writes go through Room's open helper, whose first use opens or creates the business
        // file.
        SupportSQLiteDatabase db = business.getOpenHelper().getWritableDatabase();

        ContentValues values = new ContentValues();
        // A null id lets SQLite assign the next key, so inserting the same values twice under
        // CONFLICT_ABORT adds two rows rather than failing.
        values.putNull("id");
        values.put("questionId", 7L);
        values.put("code", "A");
        values.put("dayId", 1);
        long first = db.insert("DayQuesiton", SQLiteDatabase.CONFLICT_ABORT, values);
        long second = db.insert("DayQuesiton", SQLiteDatabase.CONFLICT_ABORT, values);
        assertNotEquals(first, second);

        // Reads back the second row by the key insert returned, proving its columns kept the
        // inserted values.
        try (Cursor c = db.query("SELECT questionId, code FROM DayQuesiton WHERE id = ?", new Object[]{second})) {
            c.moveToFirst();
            assertEquals(7L, c.getLong(0));
            assertEquals("A", c.getString(1));
        }
    }
}
