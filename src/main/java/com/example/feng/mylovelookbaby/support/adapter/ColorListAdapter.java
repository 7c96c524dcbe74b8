/*
 * Shows the color strings from R.array.ColorString as tappable swatches and marks the one at
 * selectPosition with the delete_label badge. A tap stores the new index, redraws all rows so the
 * old mark disappears, and then tells the optional listener. The selection starts at index 0.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.AddOrUpdateCourseActivity;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 课程颜色选择：R.array.ColorString里的颜色，每个一个色块，选中的色块打勾
 */
public class ColorListAdapter extends BaseAdapter<String> {

    /**
     * Holds the same strings the adapter shows, in the same order, so an index from selectPosition
     * or from the listener maps straight into this array.
     */
    private String[] colors;
    /**
     * 当前选中的颜色下标
     */
    public int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public ColorListAdapter(AddOrUpdateCourseActivity activity) {
        colors = activity.getResources().getStringArray(R.array.ColorString);
        // The strings are copied into a new ArrayList, so the adapter data and the colors array
        // are separate lists with the same content.
        setNewData(new ArrayList<String>(Arrays.asList(colors)));
    }

    public String[] getColors() {
        return colors;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<String> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<String> {
        ImageView selectImage;
        ImageView deleteLabel;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_show_album);
            selectImage = (ImageView) itemView.findViewById(R.id.select_image);
            deleteLabel = (ImageView) itemView.findViewById(R.id.delete_label);
            // 一行5个，正方形色块
            int size = getContext().getResources().getDisplayMetrics().widthPixels / 5 - 10;
            selectImage.getLayoutParams().height = size;
        }

        @Override
        public void setData(final String data, final int position) {
            try {
                // Removes any drawable so that only the background color shows.
                selectImage.setImageDrawable(null);
                selectImage.setBackgroundColor(Color.parseColor(data));
                // The delete badge is reused as the check mark for the selected swatch.
                deleteLabel.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPosition = position;
                        // A full refresh is needed because the previously marked row must also
                        // rebind to hide its badge.
                        notifyDataSetChanged();
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // A color string that Color.parseColor cannot read ends up here, and that swatch
                // gets no click listener.
                LogUtil.e("ColorListAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(String color, int position);
    }
}
