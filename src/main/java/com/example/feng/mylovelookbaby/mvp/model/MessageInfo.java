/*
 * Models one mailbox message with its title, body, send time, sender and a list of receivers. In
 * the inbox the first receiver is the current user, so setState writes the read state on
 * receivers.get(0) only and leaves the other receivers as they are.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 信箱消息
 */
public class MessageInfo implements Serializable {
    private int id;//消息id
    private String name;//标题
    private String content;//内容
    private long createTime;//发送时间
    private int sendUserId;//发件人id
    private String sendUserName;//发件人名称
    private List<Receiver> receivers;//收件人，收件箱中第一个是当前用户

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public List<Receiver> getReceivers() {
        return receivers;
    }

    /**
     * 设置当前用户(第一个收件人)的读取状态
     */
    public void setState(int state) {
        // Does nothing when receivers is null or empty. For example, setState(1) on receivers [me,
        // other] marks only me as read.
        if (receivers != null && receivers.size() > 0) {
            receivers.get(0).state = state;
        }
    }

    /**
     * 收件人
     */
    public static class Receiver implements Serializable {
        private int userId;//收件人id
        private String userName;//收件人名称
        /**
         * Private, but MessageInfo.setState writes it directly, because an outer class can reach
         * the private fields of its nested class.
         */
        private int state;//0：未读 1：已读

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getState() {
            return state;
        }
    }
}
