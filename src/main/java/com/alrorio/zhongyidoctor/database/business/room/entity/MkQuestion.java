/*
 * Room table row for one user's question set, with a questionIds string and int progress fields
 * that all start at zero, keyed by a generated id.
 */
package com.alrorio.zhongyidoctor.database.business.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MkQuestion {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public Long userId;
    public String code;
    public String itemName;
    public String addTime;
    public int isSubmit=0;
    public String questionIds="";
    public int totalNum=0;//总数
    public int alreadyNum=0;//已做数
    public int serialNumber=0;
    public String parentIdAll;
}
