/*
 * Shows teachers in swipeable rows with picture, name, phone and class, and reports taps back
 * through a single OnItemClick. Tapping the row body, the allocate button or the delete button
 * each calls a different callback with the teacher and its position. The delete callback also
 * receives the row's swipe menu container. The listener is read when a tap happens, so it may be
 * set after rows are bound.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TeacherListAdapter extends BaseAdapter<TeacherInfo> {
    private OnItemClick onItemClick;
    private BaseActivity activity;

    public TeacherListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TeacherInfo> initViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, viewType);
    }

    class ViewHolder extends BaseViewHolder<TeacherInfo> {
        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.teacher_name_tv)
        TextView teacherNameTv;
        @BindView(R.id.teacher_phone_tv)
        TextView teacherPhoneTv;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.allocate_class_btn)
        TextView allocateClassBtn;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipMenu;

        public ViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_teacher);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TeacherInfo data, final int position) {
            // Any failure while binding is only logged, and the row keeps what an earlier binding
            // left in it.
            try {
                // The picture address is a fixed server path plus the teacher's icon name. A null
                // icon name is appended as the text "null" rather than stopping the row.
                ShowImageUtil.showHeadImage(activity, "http://203.0.113.10:9012/macs_kindy/teacher/" + data.getTeacherIcon(), dishesImage);
                teacherNameTv.setText(MyCommonUtil.getTextString(data.getTeacherName()));
                teacherPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                // An empty class name shows a fixed placeholder text instead, so rows without a
                // class are still labelled.
                classNameTv.setText(MyCommonUtil.isEmpty(data.getGradeName()) ? "暂未分配班级" : data.getGradeName());
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // The position is the value captured at bind time, so it no longer
                            // matches if items move without a rebind.
                            onItemClick.onItemClick(data, position);
                            Log.e("111", "onClick:>>>adapter>>>setData >>>>TeacherInfo>>>phone>>>" + data.getPhone() + ">>>name>>>" + data.getTeacherName());
                        }
                    }
                });
                allocateClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onAllocateClick(data, position);
                        }
                    }
                });
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // The swipe menu is passed along with the teacher, so the handler
                            // receives that row's container as well as its data.
                            onItemClick.onDeleteClick(data, position, swipMenu);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(TeacherInfo data, int position);

        void onAllocateClick(TeacherInfo data, int position);

        void onDeleteClick(TeacherInfo data, int position, SwipeMenuLayout view);
    }
}
