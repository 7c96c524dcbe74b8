/*
 * Binds courses as full-width colored text rows for the course picker dialog and reports taps
 * through an optional listener. A course with a color string in content gets that color as its
 * background and white text. A course without one gets the default background and the normal text
 * color.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * 选择课程的弹窗列表：每个课程一个色块，点击选中该课程
 */
public class ClassTypeListAdapter extends BaseAdapter<CourseInfo> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<CourseInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<CourseInfo> {

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_table_left);
            // setData casts the root of item_table_left to TextView. Its width is forced to match
            // the parent so every row fills the list.
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Override
        public void setData(final CourseInfo data, final int position) {
            try {
                TextView courseTv = (TextView) itemView;
                courseTv.setText(MyCommonUtil.getTextString(data.getName()));
                if (!MyCommonUtil.isEmpty(data.getContent())) {
                    // content is parsed with Color.parseColor, so it must be a form like
                    // "#4CAF50". An unparsable value throws, the catch below logs it, and that row
                    // never gets its click listener.
                    courseTv.setBackgroundColor(Color.parseColor(data.getContent()));
                    courseTv.setTextColor(getContext().getResources().getColor(R.color.white));
                } else {
                    courseTv.setBackgroundResource(R.color.bg);
                    courseTv.setTextColor(getContext().getResources().getColor(R.color.text_show));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the tapped course together with its adapter index.
                            onItemClickListener.onClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("ClassTypeListAdapter.java", "setData(行数：56)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(CourseInfo courseInfo, int position);
    }
}
