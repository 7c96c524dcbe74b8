/*
 * Shows a class roster as one list that mixes section headers with member cells. getItemType
 * returns each item's own type, and initViewHolder uses it to choose either a full-width header
 * holder or a member cell holder. Header text counts the teachers or children of the ClassInfo
 * passed to setClassInfo, so that call must come before any header is bound. Member cells load
 * avatars through the activity returned by the BaseView's attachView.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class ClassMemberAdapter extends BaseAdapter<ClassMemberInfo> {

    private OnItemClick onItemClick;
    /**
     * Only header rows read this field. If it is still null when a header binds, the exception is
     * caught and logged, and the header text stays unset.
     */
    private ClassInfo classInfo;
    private BaseView viewUI;

    public ClassMemberAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemType(int position) {
        // The type stored on each ClassMemberInfo in mData decides which holder its position gets.
        return mData.get(position).getType();
    }

    public void setClassInfo(ClassInfo data) {
        classInfo = data;
    }


    @Override
    public BaseViewHolder<ClassMemberInfo> initViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // 131: teacher header, 121: student header
        if(viewType == 131 ||
                viewType == 121) {
            holder = new ClassMemberAdapter.ClassMemberHeadHolder(parent, viewType);
        }else {
            holder = new ClassMemberAdapter.ClassMemberHolder(parent, viewType);
        }
        return holder;
    }

    public class ClassMemberHolder extends BaseViewHolder<ClassMemberInfo> {

        @BindView(R.id.member_image)
        ImageView memberImage;
        @BindView(R.id.member_tv)
        TextView memberTv;

        public ClassMemberHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_member);
            ButterKnife.bind(this, itemView);
            ViewGroup vp = (ViewGroup) itemView;
            // Each cell is as tall as a fifth of the screen width, for example 216 px on a 1080 px
            // wide display, whatever its text.
            int width = getContext().getResources().getDisplayMetrics().widthPixels/5;
            vp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        }

        @Override
        public void setData(final ClassMemberInfo data, final int position) {
            try {
                // The cast expects attachView to return a BaseActivity; any other type throws
                // ClassCastException, which the catch below logs. A member without a name shows a
                // fixed placeholder text.
                ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), data.getUserIcon(), memberImage);
                memberTv.setText(MyCommonUtil.isEmpty(data.getName()) ? "匿名" : data.getName());
            } catch (Exception e) {
                LogUtil.e("ClassMemberAdapter.java", "setData(行数：113)-->>"+ "[data, position]" +e);
            }
        }
    }

    public class ClassMemberHeadHolder extends BaseViewHolder<ClassMemberInfo> {

        @BindView(R.id.member_head_tv)
        TextView memberHeadTv;
        /**
         * Kept from construction so that setData knows which section this header belongs to: 131
         * shows the teacher count, and any other value shows the child count.
         */
        private int viewType;

        public ClassMemberHeadHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_member_head);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
            ViewGroup vp = (ViewGroup) itemView;
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            int height = DensityUtil.dp2px(getContext(), 50);
            // Headers span the full screen width and are 50 dp high, converted to pixels for the
            // current density.
            vp.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }

        @Override
        public void setData(final ClassMemberInfo data, final int position) {
            try {
                if(viewType == 131) {
                    // The count is the size of the matching list, or 0 when MyCommonUtil.isEmpty
                    // reports that list as empty; with three teachers, the text shows 3 inside
                    // full-width parentheses.
                    memberHeadTv.setText("老师（" + (MyCommonUtil.isEmpty(classInfo.getTeachers()) ? 0 : classInfo.getTeachers().size()) + "）");
                }else {
                    memberHeadTv.setText("学生（" + (MyCommonUtil.isEmpty(classInfo.getChilds()) ? 0 : classInfo.getChilds().size()) + "）");
                }
            } catch (Exception e) {
                LogUtil.e("ClassMemberAdapter.java", "setData(行数：88)-->>"+ "[data, position]" +e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(ClassNewsInfo data, int pos);
    }


}
