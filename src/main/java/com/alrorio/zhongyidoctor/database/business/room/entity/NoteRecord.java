/*
 * Room table row storing a user's answer text and an int isRight value for a question, with a
 * Room-generated Long id.
 */
package com.alrorio.zhongyidoctor.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NoteRecord {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public Long questionId;
    public Long userId;
    public String parentIdAll;
    public String code;
    public int isRight;
    public String userAnswer;
}
