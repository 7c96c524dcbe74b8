/*
 * Holds one album as a serializable record. The constructor sets the id, parent id, creation time
 * and name, and the photos are attached later with setImages. Only the name and the photo list can
 * change afterwards. The nested ImageInfo holds a photo address and a selection flag.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学校相册
 */
public class AlbumInfo implements Serializable {
    private int id;//相册id
    private int parentsId;//家长id
    private long createTime;//创建时间
    private String info;//相册名称
    /**
     * Null until setImages is called, because the constructor leaves it unset, so any read of the
     * cover must handle null.
     */
    private List<ImageInfo> images;//照片，第一张为封面

    public AlbumInfo(int id, int parentsId, long createTime, String info) {
        this.id = id;
        this.parentsId = parentsId;
        this.createTime = createTime;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public int getParentsId() {
        return parentsId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    /**
     * 照片
     */
    public static class ImageInfo implements Serializable {
        private String imageAddress;//照片地址
        /**
         * Public field with no accessor, serialized along with the address.
         */
        public boolean isSelect;//是否选中

        public String getImageAddress() {
            return imageAddress;
        }
    }
}
