/*
 * Binds the course library as full-width colored text cells, each showing a course name on its own
 * color. Taps go to an optional OnItemClick. Colors come from each course's content string, and a
 * course without one falls back to the default background and text color. Resources are read
 * through the activity passed to the constructor.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseListActivity;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * 课程库：每个课程一个色块，显示课程名称，背景是课程的颜色(content)
 */
public class CourseListAdapter extends BaseAdapter<CourseInfo> {

    private CourseListActivity activity;
    private OnItemClick onItemClick;

    public CourseListAdapter(CourseListActivity activity) {
        this.activity = activity;
    }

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
            // Forces the cell to fill its column; setData also relies on the layout root being a
            // TextView.
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        @Override
        public void setData(final CourseInfo data, final int position) {
            try {
                TextView courseTv = (TextView) itemView;
                courseTv.setText(MyCommonUtil.getTextString(data.getName()));
                if (!MyCommonUtil.isEmpty(data.getContent())) {
                    // Color.parseColor needs a string like "#2196F3". Anything else throws, the
                    // catch logs it, and the row gets no click listener.
                    courseTv.setBackgroundColor(Color.parseColor(data.getContent()));
                    // Custom colors get white text, while the default background gets the
                    // text_show color.
                    courseTv.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    courseTv.setBackgroundResource(R.color.bg);
                    courseTv.setTextColor(activity.getResources().getColor(R.color.text_show));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // Reports the course and its adapter index.
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("CourseListAdapter.java", "setData(行数：62)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(CourseInfo info, int position);
    }
}
