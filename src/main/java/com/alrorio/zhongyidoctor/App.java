/*
 * Android application that prepares the question-bank file and both Room singletons at launch,
 * before any screen uses them.
 */
package com.alrorio.zhongyidoctor;

import android.app.Application;

import com.alrorio.zhongyidoctor.database.business.BusinessDatabase;
import com.alrorio.zhongyidoctor.database.question.DatabaseHelper;
import com.alrorio.zhongyidoctor.database.question.QuestionBankDatabase;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first; AppTest expects zhongyidoctor.db to be present after launch.
        DatabaseHelper.initDataBase(this);
        QuestionBankDatabase.getInstance(this);
        BusinessDatabase.getInstance(this);
    }
}
