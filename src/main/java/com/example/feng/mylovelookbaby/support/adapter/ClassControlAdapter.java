/*
 * Lists classes with their grade names and gives each row two actions, a tap on the content area
 * and a tap on a delete button. Both actions are reported through the one OnItemClick listener set
 * by setOnItemClick. initViewHolder builds a Holder for each row from item_class_control. setData
 * writes the names and attaches new click listeners that capture that row's data and position.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class ClassControlAdapter extends BaseAdapter<ClassInfo> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassInfo> initViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new Holder(parent, viewType);
        return holder;
    }


    class Holder extends BaseViewHolder<ClassInfo> {

        @BindView(R.id.class_image)
        ImageView classImage;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;
        @BindView(R.id.delete_btn)
        Button deleteBtn;
        @BindView(R.id.item_btn)
        View llContent;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_class_control);
            // After binding, the root view is cast to LinearLayout and given full-width,
            // wrap-content params; the cast throws if the layout's root is of another type.
            ButterKnife.bind(this, itemView);
            ((LinearLayout)itemView).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setData(final ClassInfo data, final int position) {
            try {
                classNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                gradeNameTv.setText(MyCommonUtil.getTextString(data.getGradeName()));
                // Each setData call replaces this holder's listeners, so a tap reports the data
                // and position from the most recent bind of the holder.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick != null)
                            onItemClick.onItemClick(data, position);
                    }
                });

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick != null)
                            onItemClick.onDeleteClick(data, position);
                    }
                });
            } catch (Exception e) {
                LogUtil.e("ClassSelectAdapter.java", "setData(行数：78)-->>"+ "[data, position]" +e);
            }
        }
    }

    /**
     * onItemClick handles a tap on the row content and onDeleteClick a tap on the delete button;
     * neither is called while no listener is set.
     */
    public interface OnItemClick {
        void onItemClick(ClassInfo data, int pos);

        void onDeleteClick(ClassInfo info, int position);
    }

}
