/*
 * Holds one class or school news post with its images, likes and threaded comments. CommentInfo
 * and PointInfo are inner classes, not static ones, so each instance is tied to a ClassNewsInfo
 * and is created through one, as in news.new PointInfo(id, name). Replies nest through each
 * CommentInfo's own comments list. clone gives a shallow copy of a comment.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import com.example.uilibrary.utils.LogUtil;

import java.util.List;

/**
 * 班级动态/学校动态
 */
public class ClassNewsInfo {
    private int id;//动态id
    private int userId;//发布人id
    private String userName;//发布人名称
    private String userIcon;//发布人头像
    private String phone;//发布人手机号
    private int type;//发布人类型 0：家长 其他：老师
    private String info;//内容
    private long createTime;//发布时间
    /**
     * Reuses AlbumInfo's ImageInfo for each picture.
     */
    private List<AlbumInfo.ImageInfo> images;//图片
    private List<PointInfo> points;//点赞
    /**
     * Inside this class the name means the nested CommentInfo below, which shadows the top-level
     * CommentInfo in the same package.
     */
    private List<CommentInfo> comments;//评论
    private boolean isPoint;//当前用户是否已点赞(本地)

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<AlbumInfo.ImageInfo> getImages() {
        return images;
    }

    public List<PointInfo> getPoints() {
        return points;
    }

    /**
     * Replaces the whole like list reference; the list passed in is stored as is.
     */
    public void setPoints(List<PointInfo> points) {
        this.points = points;
    }

    public List<CommentInfo> getComments() {
        return comments;
    }

    public boolean isPoint() {
        return isPoint;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    /**
     * 评论，回复挂在被回复的评论下(comments)
     */
    public class CommentInfo implements Cloneable {
        private int id;//评论id
        private int userId;//评论人id
        private String userName;//评论人名称
        private String info;//评论内容
        private int parentId;//被回复的评论id
        private String replyName;//被回复人名称
        private List<CommentInfo> comments;//回复

        /**
         * Sets only the display fields; id, userId and parentId stay 0 and comments stays null
         * until they are assigned elsewhere.
         */
        public CommentInfo(String userName, String info, String replyName) {
            this.userName = userName;
            this.info = info;
            this.replyName = replyName;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Write-only: no getter for parentId exists here.
         */
        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getReplyName() {
            return replyName;
        }

        /**
         * replyName can change after construction, unlike userName and info.
         */
        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public List<CommentInfo> getComments() {
            return comments;
        }

        @Override
        public CommentInfo clone() {
            try {
                // Object.clone copies each field as is, so the copy shares the same comments list
                // and the same enclosing ClassNewsInfo; a reply added through either shows in
                // both.
                return (CommentInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                // Logs the failure, after which the method falls through to return null.
                LogUtil.e("ClassNewsInfo.java", "clone(行数：139)-->>[]" + e);
            }
            return null;
        }
    }

    /**
     * 点赞
     */
    public class PointInfo {
        private int userId;//点赞人id
        private String userName;//点赞人名称

        /**
         * Needs an enclosing ClassNewsInfo, since PointInfo is an inner class.
         */
        public PointInfo(int userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
