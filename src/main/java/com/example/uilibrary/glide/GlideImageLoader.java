/*
 * Implements the nine-grid image loader with Glide. It loads a URL into an ImageView, shows a
 * light grey colour while loading and a darker grey on failure, and keeps both the source and the
 * transformed result in the disk cache.
 */
package com.example.uilibrary.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.uilibrary.ninergridview.NineGridView;

/**
 * 九宫格用Glide加载图片
 */
public class GlideImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(Color.parseColor("#EEEEEE")))
                .error(new ColorDrawable(Color.parseColor("#CCCCCC")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
