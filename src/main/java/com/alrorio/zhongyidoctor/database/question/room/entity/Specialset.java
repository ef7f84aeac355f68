/*
 * Room table storing just an id, generated by Room on insert.
 */
package com.alrorio.zhongyidoctor.database.question.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Specialset {
    @PrimaryKey(autoGenerate = true)
    public Long id;
}
