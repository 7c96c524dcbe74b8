/*
 * Loads thumbnails of local video files into ImageViews. showThumbByAsynctack sets a cached bitmap
 * at once. Otherwise it starts a ThumbTask that extracts a mini thumbnail in the background and
 * stores it in the shared LruCache keyed by path. The task sets the bitmap only if the view's tag
 * still equals that path.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.example.uilibrary.utils.LogUtil;

/**
 * 本地视频缩略图加载：后台取视频的第一帧，并缓存在内存中
 * 调用前需给ImageView设置tag为视频路径，显示前会检查tag，防止列表复用时显示错位
 */
public class MyVideoThumbLoader {
    private Context context;
    private LruCache<String, Bitmap> lruCache;//缩略图缓存

    public MyVideoThumbLoader(Context context) {
        this.context = context;
        // The cache counts bytes through sizeOf: with a 256 MB max heap it holds up to 64 MB of
        // bitmaps before evicting the least recently used.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        //使用最大可用内存的1/4作为缓存
        lruCache = new LruCache<String, Bitmap>(maxMemory / 4) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * 显示视频缩略图
     */
    public void showThumbByAsynctack(String path, ImageView imageView) {
        Bitmap bitmap = lruCache.get(path);
        // A cache hit is set directly without checking the tag. A miss starts a new task on every
        // call, even while one for the same path is still running.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            new ThumbTask(path, imageView).execute();
        }
    }

    /**
     * 后台获取缩略图
     */
    private class ThumbTask extends AsyncTask<Void, Void, Bitmap> {
        private String path;
        private ImageView imageView;

        ThumbTask(String path, ImageView imageView) {
            this.path = path;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                // A null thumbnail is not cached, so the next call for that path tries again.
                if (bitmap != null) {
                    lruCache.put(path, bitmap);
                }
                return bitmap;
            } catch (Exception e) {
                LogUtil.e("MyVideoThumbLoader.java", "doInBackground(行数：64)-->>[params]" + e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The tag check drops results for a view that has since been rebound to another path.
            // It relies on the caller having set the tag to the path.
            if (bitmap != null && path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
