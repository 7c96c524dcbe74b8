/*
 * Shows a list of teachers, each row with a head image, name, phone, class name and a checkbox,
 * and tracks which rows are selected. The selection lives in each TeacherInfo's isSelected flag: a
 * row tap calls the optional listener, then flips the flag and the checkbox. getSelectedList reads
 * those flags back from the adapter's data, so the selection outlives row recycling while the same
 * data objects stay in the adapter.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

public class TeacherSelectListAdapter extends BaseAdapter<TeacherInfo> {
    private BaseActivity activity;
    public TeacherSelectListAdapter(BaseActivity activity){
        this.activity = activity;
    }
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    @Override
    public BaseViewHolder<TeacherInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        return new ViewHolder(parent, viewType);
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
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        public ViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_teacher_select);
            ButterKnife.bind(this, itemView);
        }
        @Override
        public void setData(final TeacherInfo data, final int position) {
            try {
                // The image path is the teacher's icon name appended to a fixed server path.
                ShowImageUtil.showHeadImage(activity, "http://203.0.113.10:9012/macs_kindy/teacher/" + data.getTeacherIcon(), dishesImage);
                teacherNameTv.setText(MyCommonUtil.getTextString(data.getTeacherName()));
                teacherPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                // An empty grade name shows a fixed placeholder text instead of a blank label.
                classNameTv.setText(MyCommonUtil.isEmpty(data.getGradeName()) ? "暂未分配班级" : data.getGradeName());
                // Re-applying the flag on every bind keeps a recycled row from showing the
                // previous item's check state.
                checkbox.setChecked(data.isSelected);
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before the toggle, so it sees the state from before
                        // this tap: a teacher being selected arrives with isSelected still false.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                        data.isSelected = !data.isSelected;
                        checkbox.setChecked(data.isSelected);
                    }
                });
            } catch (Exception e) {
                // Any failure while binding, such as a null data object, is only logged, and the
                // views set before it keep their new values.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }

        }

    }


    public interface OnItemClick {
        void onItemClick(TeacherInfo data, int position);
    }
    public List<TeacherInfo> getSelectedList(){

        // Teachers with isSelected set, in adapter order; if getData throws or returns null, the
        // error is logged and the items found so far are returned, so the result is never null.
        List<TeacherInfo> list = new ArrayList<>();
        try {
            List<TeacherInfo> list1 = getData();
            for (TeacherInfo info : list1) {
                if (info.isSelected) {
                    list.add(info);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DeviceAdapter.java", "getSelectedList(行数：111)-->>[]" + e);
        }

        return list;
    }
}
