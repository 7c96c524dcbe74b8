/*
 * Holds one record that links a video manager id with start and end date strings, a teacher id and
 * name, and a long settingTime, and can travel as either Serializable or Parcelable. The Parcel
 * constructor must read fields in exactly the order and types that writeToParcel writes them, so
 * any new field has to be added to both in the same place.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoManagerSwitch implements Serializable, Parcelable {
    private int id;
    private int videoManagerId;
    private String startDate;
    private String endtDate;
    private int teacherId;
    private String teacherName;
    private long settingTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVideoManagerId(int videoManagerId) {
        this.videoManagerId = videoManagerId;
    }

    public int getVideoManagerId() {
        return videoManagerId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndtDate(String endtDate) {
        this.endtDate = endtDate;
    }

    public String getEndtDate() {
        return endtDate;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getSettingTime() {
        return settingTime;
    }

    public void setSettingTime(long settingTime) {
        this.settingTime = settingTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, videoManagerId, startDate, endtDate, teacherId, teacherName,
        // settingTime; the Parcel constructor reads them back in this same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.videoManagerId);
        dest.writeString(this.startDate);
        dest.writeString(this.endtDate);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeLong(this.settingTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Fields start as 0 or null until the setters are called.
     */
    public VideoManagerSwitch() {
    }

    /**
     * Mirrors the write order; reading a field out of place would shift every field after it.
     */
    protected VideoManagerSwitch(Parcel in) {
        this.id = in.readInt();
        this.videoManagerId = in.readInt();
        this.startDate = in.readString();
        this.endtDate = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.settingTime = in.readLong();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VideoManagerSwitch> CREATOR = new Creator<VideoManagerSwitch>() {
        @Override
        public VideoManagerSwitch createFromParcel(Parcel in) {
            return new VideoManagerSwitch(in);
        }

        @Override
        public VideoManagerSwitch[] newArray(int size) {
            return new VideoManagerSwitch[size];
        }
    };
}
