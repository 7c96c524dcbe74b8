/*
 * Reuses the add-tile-plus-images grid unchanged and only narrows the constructor to the post
 * screen.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;

/**
 * 发布动态的图片九宫格，和上传照片的九宫格一样
 */
public class SendClassNewsAdapter extends AddAlbumPhotoAdapter {

    public SendClassNewsAdapter(SendClassNewsActivity activity) {
        super(activity);
    }
}
