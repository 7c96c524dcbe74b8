/*
 * Loads images into ImageViews through Glide 3's request builder, with each method fixing one
 * combination of placeholder, error image, caching and transformation. Overloads that take an
 * Activity or Fragment tie the request to that component's lifecycle, while the three two-argument
 * methods use the application object from Fapp. Circles come from GlideCircleTransform and rounded
 * corners from GlideRoundTransform; otherwise centerCrop is applied or, in the plain Activity and
 * Fragment overloads, no crop at all. The showImage overloads choose among these behind flags, and
 * the six-argument form can also turn off memory and disk caching.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.glide.GlideCircleTransform;
import com.example.uilibrary.glide.GlideRoundTransform;

/**
 * 显示图片的工具类
 */
public class ShowImageUtil {
    /**
     * 展示普通图片
     * @param path
     * @param imageView
     */
    public static void showNomalImage(Object path, ImageView imageView){
        // The application context means the load is not paused or cancelled with any screen; gray
        // fills the view while loading and on failure, and DiskCacheStrategy.ALL keeps both source
        // and resized results on disk.
        Glide.with(Fapp.application)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 展示普通图片-->>不缓存
     * @param path
     * @param imageView
     */
    public static void showNomalImageWithoutCache(Object path, ImageView imageView){
        // With both caches skipped, every call reloads from the source, so a changed image at the
        // same path appears.
        Glide.with(Fapp.application)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到磁盘中
                .skipMemoryCache(true)//不缓存到内存中
                .centerCrop()
                .into(imageView);
    }
    /**
     * 展示图片（居中裁剪，不做圆形处理）
     * @param path
     * @param imageView
     */
    public static void showCircleImage(Object path, ImageView imageView){
        // No circle transform is applied here; the request is identical to showNomalImage(Object,
        // ImageView), centre-cropped with the same gray placeholder and error.
        Glide.with(Fapp.application)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 展示普通图片
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showNomalImage(Activity mContext, Object path, ImageView imageView){
        // No placeholder and no explicit crop, so scaling is left to Glide's default handling of
        // the ImageView's scale type.
        Glide.with(mContext)
                .load(path)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 展示普通图片
     * @param context
     * @param path
     * @param imageView
     */
    public static void showNomalImage(Fragment context, Object path, ImageView imageView){
        Glide.with(context)
                .load(path)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 展示圆形图片
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showCircleImage(Activity mContext, Object path, ImageView imageView){
        // The circle transform is built from the Activity; the Fragment overload below builds it
        // from getActivity(), which returns null for a detached fragment.
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(imageView);
    }

    /**
     * 展示圆形图片
     * @param context
     * @param path
     * @param imageView
     */
    public static void showCircleImage(Fragment context, Object path, ImageView imageView){
        Glide.with(context)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context.getActivity())})
                .into(imageView);
    }

    /**
     * 展示圆形头像
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showHeadImage(Activity mContext, Object path, ImageView imageView){
        // Differs from showCircleImage only in the error image, which is the ic_parent_head mipmap
        // instead of gray.
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(imageView);
    }

    /**
     * 展示圆形头像
     * @param context
     * @param path
     * @param imageView
     */
    public static void showHeadImage(Fragment context, Object path, ImageView imageView){
        Glide.with(context)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context.getActivity())})
                .into(imageView);
    }

    /**
     * 展示普通的头像
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showNomalHeadImage(Activity mContext, Object path, ImageView imageView){
        // Same head-image fallback on error, but centre-cropped instead of circled.
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 展示普通的头像
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showNomalHeadImage(Fragment mContext, Object path, ImageView imageView){
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.mipmap.ic_parent_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 展示圆角矩形图片
     * @param mContext
     * @param radius
     * @param path
     * @param imageView
     */
    public static void showRoundTransImage(Activity mContext,int radius, Object path, ImageView imageView){
        // radius is forwarded unchanged to GlideRoundTransform together with the Activity.
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext,radius)})
                .into(imageView);
    }

    /**
     * 展示圆角矩形图片
     * @param mContext
     * @param radius
     * @param path
     * @param imageView
     */
    public static void showRoundTransImage(Fragment mContext,int radius, Object path, ImageView imageView){
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext.getActivity(),radius)})
                .into(imageView);
    }

    /**
     * 展示视频图片
     * @param mContext
     * @param path
     * @param imageView
     */
    public static void showVideoImage(Fragment mContext, Object path, ImageView imageView){
        // Like showRoundTransImage(Fragment, ...) with a fixed radius of 10, but with a white
        // placeholder and error instead of gray.
        Glide.with(mContext)
                .load(path)
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext.getActivity(),10)})
                .into(imageView);
    }
    /**显示一张图-->>gilde
     * -->>支持更多
     * @param mContext
     * @param isRoundImage true：圆形头像
     * @param path
     * @param imageView
     * @param defResourcePic 出错时显示的图片
     * @param isCache
     */
    public static void showImage(Activity mContext,boolean isRoundImage, Object path, ImageView imageView,int defResourcePic,boolean isCache){
        // Glide 3 builder methods set fields and return the same builder, so the calls below
        // change this request in place until into() starts the load.
        DrawableRequestBuilder draweBuilder = Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(defResourcePic);

        // isCache sets both caches together: true gives DiskCacheStrategy.ALL with the memory
        // cache on, false gives NONE with skipMemoryCache(true). For example, showImage(activity,
        // true, url, view, R.mipmap.ic_parent_head, false) loads fresh each time, circles the
        // bitmap and shows the head mipmap on error.
        draweBuilder.diskCacheStrategy(isCache?DiskCacheStrategy.ALL:DiskCacheStrategy.NONE);
        draweBuilder.skipMemoryCache(!isCache);
        // The circle transform and centerCrop are alternatives, so only one of them is applied to
        // the request.
        if(isRoundImage){
            draweBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)});
        }else {
            draweBuilder.centerCrop();
        }
        draweBuilder.into(imageView);
    }

    /**显示一张图-->>gilde
     * -->>支持更多
     * @param fragment
     * @param isRoundImage true：圆形头像
     * @param path
     * @param imageView
     * @param defResourcePic 出错时显示的图片
     * @param isCache
     */
    public static void showImage(Fragment fragment,boolean isRoundImage, Object path, ImageView imageView,int defResourcePic,boolean isCache){
        DrawableRequestBuilder draweBuilder = Glide.with(fragment)
                .load(path)
                .placeholder(R.color.gray)
                .error(defResourcePic);

        draweBuilder.diskCacheStrategy(isCache?DiskCacheStrategy.ALL:DiskCacheStrategy.NONE);
        draweBuilder.skipMemoryCache(!isCache);
        if(isRoundImage){
            // The transform takes getContext() here, where the other Fragment overloads pass
            // getActivity().
            draweBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getContext())});
        }else {
            draweBuilder.centerCrop();
        }
        draweBuilder.into(imageView);
    }

    /**显示一张图-->>gilde
     * -->>支持更多
     * @param mContext
     * @param isRoundImage true：圆形头像
     * @param path
     * @param imageView
     * @param defResourcePic 出错时显示的图片
     */
    public static void showImage(Activity mContext,boolean isRoundImage, Object path, ImageView imageView,int defResourcePic){
        DrawableRequestBuilder draweBuilder = Glide.with(mContext)
                .load(path)
                .placeholder(R.color.gray)
                .error(defResourcePic);
        // The five-argument forms always use DiskCacheStrategy.ALL and leave the memory cache at
        // Glide's default.
        draweBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        if(isRoundImage){
            draweBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)});
        }else {
            draweBuilder.centerCrop();
        }
        draweBuilder.into(imageView);
    }

    /**显示一张图-->>gilde
     * -->>支持更多
     * @param fragment
     * @param isRoundImage true：圆形头像
     * @param path
     * @param imageView
     * @param defResourcePic 出错时显示的图片
     */
    public static void showImage(Fragment fragment,boolean isRoundImage, Object path, ImageView imageView,int defResourcePic){
        DrawableRequestBuilder draweBuilder = Glide.with(fragment)
                .load(path)
                .placeholder(R.color.gray)
                .error(defResourcePic);
        draweBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        if(isRoundImage){
            draweBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(fragment.getContext())});
        }else {
            draweBuilder.centerCrop();
        }
        draweBuilder.into(imageView);
    }
}
