/*
 * ViewGroup that lays out up to nine square images: one image at two thirds of the width, four
 * images in a 2x2 grid, and any other count in three columns. setAdapter rebuilds the children and
 * starts loading thumbnails through a static ImageLoader set once for the whole app. onMeasure
 * works out the column count, row count and cell size and stores them in fields. onLayout reads
 * those fields, so it depends on onMeasure having run first. Clicks go to the adapter with the
 * tapped index and the full list.
 */
package com.example.uilibrary.ninergridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片：1张时显示大图，4张时两列，其他三列，最多9张
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;

    /**
     * Shared by every instance and by ImagePreviewActivity; while it is null, no images are
     * loaded.
     */
    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    /**
     * A 3 dp gap between cells, in pixels.
     */
    private int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int gridSize;

    /**
     * 图片加载器，在Application里设置
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> imageInfo = adapter.getImageInfo();
        // A null list counts as empty, and lists longer than nine show only their first nine
        // items. An empty grid is GONE, so it takes no space.
        int count = imageInfo == null ? 0 : Math.min(imageInfo.size(), MAX_SIZE);
        setVisibility(count == 0 ? GONE : VISIBLE);
        for (int i = 0; i < count; i++) {
            // A final copy of i for the click listener; it is the image's position in the list.
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter's whole list, which can hold more than the nine images
                    // shown.
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, imageInfo);
                }
            });
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int totalWidth = width - getPaddingLeft() - getPaddingRight();
            // Example: 5 images give 3 columns and (5 + 2) / 3 = 2 rows; 4 images give 2 columns
            // and 2 rows.
            columnCount = count == 1 ? 1 : (count == 4 ? 2 : 3);
            rowCount = (count + columnCount - 1) / columnCount;
            // A cell is a third of the width after two gaps, even when there are two columns.
            // Example: 900 px of content with 6 px spacing gives cells of (900 - 12) / 3 = 296 px,
            // and a single image 600 px. Narrow widths are clamped to 0.
            gridSize = Math.max(0, count == 1 ? totalWidth * 2 / 3 : (totalWidth - gridSpacing * 2) / 3);
            int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // Example: 2 rows of 296 px with a 6 px gap give 598 px, plus the top and bottom
            // padding.
            height = gridSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            // Each step adds one cell plus one gap. Example: column 2 starts 2 * (296 + 6) = 604
            // px past the left padding.
            int left = getPaddingLeft() + (gridSize + gridSpacing) * column;
            int top = getPaddingTop() + (gridSize + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }
}
