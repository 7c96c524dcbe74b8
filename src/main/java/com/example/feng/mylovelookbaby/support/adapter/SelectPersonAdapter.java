/*
 * Lists users by name, one row each. The BaseAdapter base class holds the data and creates rows
 * through initViewHolder. Tapping a row hands the user and its position to the OnItemClick set on
 * the adapter, if there is one.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.MyCommonUtil;

public class SelectPersonAdapter extends BaseAdapter<User> {
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(viewGroup, viewType);
    }

    @Override
    public int getItemType(int pos) {
        // Position 0 reports type 0 and every later position reports type 1. For example,
        // positions 0, 1 and 2 give 0, 1 and 1.
        return pos == 0 ? 0 : 1;
    }

    class Holder extends BaseViewHolder<User> {
        @BindView(R.id.name_tv)
        TextView nameTv;


        public Holder(ViewGroup viewGroup, int viewType) {
            // The item_person layout is passed to the base holder, which provides itemView.
            // Binding must come after this so that nameTv is set before setData runs.
            super(viewGroup, R.layout.item_person);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final User data, final int position) {
            nameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(data, position);
                    }
                }
            });
        }


    }


    public interface OnItemClick {
        void onItemClick(User info, int position);

    }
}
