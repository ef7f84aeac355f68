/*
 * Checks that QuestionBankDatabase is one shared instance opened over the bundled question bank
 * and that it supplies each of its six DAOs.
 */
package com.alrorio.zhongyidoctor.database.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankDatabaseTest {

    @Test
    public void getInstanceOpensTheBankFromTheAsset() {
        Context context = RuntimeEnvironment.getApplication();
        QuestionBankDatabase db = QuestionBankDatabase.getInstance(context);
        assertSame(db, QuestionBankDatabase.getInstance(context));
        // Queries through Room's open helper, so the three rows show Room opened the prepared
        // file.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM Question")) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }
        // Room generates each DAO implementation; non-null results show all six are wired into the
        // database.
        assertNotNull(db.getQuestionDao());
        assertNotNull(db.getKeMuDao());
        assertNotNull(db.getListDao());
        assertNotNull(db.getAppDao());
        assertNotNull(db.getSpecialDao());
        assertNotNull(db.getListQuestionRelationDao());
    }
}
