/*
 * Room database named "business", version 1, over twelve record entities, shared app-wide through
 * one lazily built instance from getInstance.
 */
package com.alrorio.zhongyidoctor.database.business;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alrorio.zhongyidoctor.database.business.room.entity.*;

/**
 * The user's study records. They start empty, so there is no asset to build from.
 */
@Database(entities = {
        Collect.class,
        CollectRecord.class,
        DayQuesiton.class,
        DayRecord.class,
        ErrorQuestion.class,
        ErrorRecord.class,
        ExamRecord.class,
        MistakeRecord.class,
        MkQuestion.class,
        Note.class,
        NoteRecord.class,
        Records.class,
}, version = 1, exportSchema = false)
public abstract class BusinessDatabase extends RoomDatabase {

    // Volatile so the unlocked null check in getInstance sees a fully built instance once another
    // thread publishes it.
    private static volatile BusinessDatabase instance;

    public static BusinessDatabase getInstance(Context c) {
        if (instance == null) {
            synchronized (BusinessDatabase.class) {
                // Rechecked inside the lock so two threads racing past the first check still build
                // only one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(c, BusinessDatabase.class, "business").build();
                }
            }
        }
        return instance;
    }
}
