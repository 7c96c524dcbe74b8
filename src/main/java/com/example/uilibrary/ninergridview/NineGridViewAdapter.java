/*
 * Base adapter for the nine-grid: it holds the image list, creates each cell's ImageView and
 * receives clicks. Its click hook does nothing, so subclasses override it to react to taps.
 */
package com.example.uilibrary.ninergridview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格适配器：提供图片数据、生成ImageView、处理点击
 */
public class NineGridViewAdapter {

    /**
     * Kept for subclasses; the hook methods receive their own context argument.
     */
    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /**
     * Returns the stored list itself; NineGridView reads it in setAdapter.
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * 点击第index张图片
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Centre-crop fills the square cell, and the grey background shows until the image loads.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return imageView;
    }
}
