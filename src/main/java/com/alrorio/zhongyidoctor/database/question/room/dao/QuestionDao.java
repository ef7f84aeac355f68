/*
 * Room DAO with no query methods; QuestionBankDatabase exposes it via getQuestionDao.
 */
package com.alrorio.zhongyidoctor.database.question.room.dao;

import androidx.room.Dao;

@Dao
public interface QuestionDao {
}
