/*
 * Full-screen black preview that pages through the images passed in its Intent. It loads each
 * full-size URL through NineGridView's static image loader and shows a "position/total" counter at
 * the top. The layout is built in code: a FrameLayout holding a ViewPager that fills it and a
 * TextView laid over it. The page adapter creates a fresh ImageView for each page and removes it
 * when the page is destroyed. Tapping any image calls finish, and finish turns off the exit
 * animation.
 */
package com.example.uilibrary.ninergridview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右滑动切换，点击图片关闭。
 * 参数：IMAGE_INFO（ArrayList&lt;ImageInfo&gt;），CURRENT_ITEM（从0开始的下标）
 */
public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    /**
     * Never null after onCreate; it becomes an empty list when the extra is absent.
     */
    private List<ImageInfo> imageInfo;
    private TextView indexTv;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unchecked cast of the serialized extra. When the extra is missing, the list is empty
        // and the pager has no pages.
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        // The start index is zero-based and defaults to the first image.
        int currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // The top padding is doubled to push the counter further below the top edge. Example at
        // density 2: 32 px on the sides and bottom, 64 px on top.
        indexTv.setPadding(padding, padding * 2, padding, padding);
        root.addView(indexTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        viewPager.setAdapter(new ImagePageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        viewPager.setCurrentItem(currentItem);
        // Set directly because selecting the start page may not trigger the listener, for example
        // when index 0 is already the current page.
        updateIndex(currentItem);
    }

    private void updateIndex(int position) {
        // Positions are zero-based but shown one-based. Example: position 2 of 5 images shows
        // "3/5".
        indexTv.setText((position + 1) + "/" + imageInfo.size());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so no exit animation plays. The image-tap path also ends here.
        overridePendingTransition(0, 0);
    }

    private class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageInfo.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The loader is optional; without one, the pages stay blank on black.
            if (NineGridView.getImageLoader() != null) {
                // Loads the full-size URL, while the grid loads thumbnails.
                NineGridView.getImageLoader().onDisplayImage(ImagePreviewActivity.this, imageView, imageInfo.get(position).getBigImageUrl());
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
