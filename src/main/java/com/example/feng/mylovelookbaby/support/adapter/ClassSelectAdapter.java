/*
 * Lists classes with a checkbox on each row and lets the user toggle the selection by tapping a
 * row. The selected state is kept in each ClassInfo's isSelected field rather than in the row, so
 * it survives row recycling. getSelectedList reads the state back from the adapter's data. Each
 * tap flips the flag, updates the checkbox and then notifies the optional listener.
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
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectAdapter extends BaseAdapter<ClassInfo> {
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassInfo> initViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(viewGroup, i);
    }

    public interface OnItemClick {
        void onItemClick(ClassInfo classInfo, int position);
    }

    /**
     * Returns a new list, in adapter order, of the items whose isSelected flag is true. If
     * iterating getData() throws, the error is logged and the items collected so far are returned.
     */
    public List<ClassInfo> getSelectedList() {
        List<ClassInfo> list = new ArrayList<>();
        try {
            for (ClassInfo classInfo : getData()) {
                if (classInfo.isSelected) {
                    list.add(classInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.e("ClassSelectAdapter.java", "getSelectedList(行数：92)-->>[]" + e);
        }
        return list;
    }

    class Holder extends BaseViewHolder<ClassInfo> {

        @BindView(R.id.class_image)
        ImageView classImage;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public Holder(ViewGroup itemView, int type) {
            super(itemView, R.layout.item_class);
            // After the fields are bound, the row is given full width and content height. The cast
            // assumes that the root of item_class is a LinearLayout.
            ButterKnife.bind(this, this.itemView);
            ((LinearLayout) this.itemView).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setData(ClassInfo classInfo, int position) {
            try {
                this.classNameTv.setText(MyCommonUtil.getTextString(classInfo.getName()));
                this.gradeNameTv.setText(MyCommonUtil.getTextString(classInfo.getGradeName()));
                // The checkbox is set from the model on every bind, because a recycled row may
                // still show the previous item's state.
                this.checkbox.setChecked(classInfo.isSelected);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model is toggled first, so the checkbox and the listener both see
                        // the new state.
                        classInfo.isSelected = !classInfo.isSelected;
                        checkbox.setChecked(classInfo.isSelected);
                        if (onItemClick != null) {
                            onItemClick.onItemClick(classInfo, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("ClassSelectAdapter.java", "setData(行数：78)-->>[data, position]" + e);
            }
        }
    }
}
