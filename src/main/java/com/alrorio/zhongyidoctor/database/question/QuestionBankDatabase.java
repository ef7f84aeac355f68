/*
 * Room database over the question bank's seventeen entity tables at schema version 1, shared
 * through one lazily built instance. Room implements the abstract DAO getters, and getInstance
 * fills the database file from the bundled asset the first time that file is created.
 */
package com.alrorio.zhongyidoctor.database.question;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alrorio.zhongyidoctor.database.question.room.dao.AppDao;
import com.alrorio.zhongyidoctor.database.question.room.dao.KeMuDao;
import com.alrorio.zhongyidoctor.database.question.room.dao.ListDao;
import com.alrorio.zhongyidoctor.database.question.room.dao.ListQuestionRelationDao;
import com.alrorio.zhongyidoctor.database.question.room.dao.QuestionDao;
import com.alrorio.zhongyidoctor.database.question.room.dao.SpecialDao;
import com.alrorio.zhongyidoctor.database.question.room.entity.*;

@Database(entities = {
        Question.class,
        Questiontype.class,
        Usertype.class,
        Hotquestionset.class,
        Hotquestionsettype.class,
        Historyapp.class,
        Dictionarydetail.class,
        Dictionaryheader.class,
        Questionset.class,
        Questionsettype.class,
        Questionsetquestion.class,
        Versionrecord.class,
        Versionrecordeg.class,
        Recruitversion.class,
        Specialset.class,
        Specialsettype.class,
        Specialsettypequestionset.class,
}, version = 1, exportSchema = false)
public abstract class QuestionBankDatabase extends RoomDatabase {

    // volatile so a thread reading it outside the lock sees a fully built instance.
    private static volatile QuestionBankDatabase instance;

    public abstract QuestionDao getQuestionDao();

    public abstract KeMuDao getKeMuDao();

    public abstract ListDao getListDao();

    public abstract AppDao getAppDao();

    public abstract SpecialDao getSpecialDao();

    public abstract ListQuestionRelationDao getListQuestionRelationDao();

    public static QuestionBankDatabase getInstance(Context c) {
        // The outer check skips locking once the instance is built; the inner one stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (QuestionBankDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(c, QuestionBankDatabase.class, "zhongyidoctor")
                            .createFromAsset("databases/zhongyidoctor.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
