/*
 * Binds the cells of a course timetable, where empty slots are CourseInfo items without a color
 * and get the default background. Cells with a color show the course name in white on that color.
 * Every cell, empty or not, reports taps to an optional OnItemClick, so the host can tell an empty
 * slot from a filled one by the item it receives.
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
 * 课程表：一天一列(5列)，一节课一行；没有课程的格子是空的CourseInfo，只显示底色
 */
public class CourseTableAdapter extends BaseAdapter<CourseInfo> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<CourseInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<CourseInfo> {

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_table_left);
            // Cells stretch to their column width; the layout root must be a TextView because
            // setData casts itemView.
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Override
        public void setData(final CourseInfo data, final int position) {
            try {
                TextView courseTv = (TextView) itemView;
                courseTv.setText(MyCommonUtil.getTextString(data.getName()));
                //空格子用默认底色
                if (MyCommonUtil.isEmpty(data.getContent())) {
                    courseTv.setBackgroundResource(R.color.bg);
                    courseTv.setTextColor(getContext().getResources().getColor(R.color.text_show));
                } else {
                    // A bad color string throws here, the catch logs it, and that cell gets no
                    // click listener.
                    courseTv.setBackgroundColor(Color.parseColor(data.getContent()));
                    courseTv.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // position is the flat adapter index, and turning it into a row and
                            // column depends on how the host ordered the list.
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("CourseTableAdapter.java", "setData(行数：60)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(CourseInfo data, int position);
    }
}
