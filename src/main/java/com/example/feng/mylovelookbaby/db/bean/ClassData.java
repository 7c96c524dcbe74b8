/*
 * Holds one class the user has joined as a greenDAO entity in the local database, as a plain bean
 * of getters and setters; because it is Serializable, an instance can also be put into an Intent
 * or Bundle extra.
 */
package com.example.feng.mylovelookbaby.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 本地保存的班级信息(用户加入的班级)
 */
@Entity
public class ClassData implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class's
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key, separate from the classId string. It is a Long rather than a long so it can
     * be null, and a null key tells greenDAO to assign the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String classId;//班级id
    private String name;//班级名称
    private String gradeName;//班级类型名称
    private int number;//成员数
    private int type;//班级类型
    private long createTime;//创建时间
    private int schoolId;//学校id

    /**
     * Sets every field, including the row key; pass a null id for a row not yet stored.
     */
    public ClassData(Long id, String classId, String name, String gradeName,
            int number, int type, long createTime, int schoolId) {
        this.id = id;
        this.classId = classId;
        this.name = name;
        this.gradeName = gradeName;
        this.number = number;
        this.type = type;
        this.createTime = createTime;
        this.schoolId = schoolId;
    }

    public ClassData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
