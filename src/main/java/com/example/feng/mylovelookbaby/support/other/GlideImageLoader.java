/*
 * Implements ImagePicker's ImageLoader with Glide. It loads the path as a local file into the
 * view, with a gray placeholder and error color, and caches on disk with DiskCacheStrategy.ALL.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.feng.mylovelookbaby.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 选择图片(ImagePicker)时使用Glide加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height the picker passes are ignored; Glide sizes the image from the
        // target view.
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
