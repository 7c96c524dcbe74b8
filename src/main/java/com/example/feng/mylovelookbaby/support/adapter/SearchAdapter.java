/*
 * Shows User entries as address-book rows with a name and phone number, through the BaseAdapter
 * library. initViewHolder creates a Holder per row, and setData writes the two text fields. A tap
 * on the row passes its data and position to the listener from setOnItemClickListener.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class SearchAdapter extends BaseAdapter<User>{

    private BaseView viewUI;

    private OnItemClickListener onItemClickListener;

    public interface  OnItemClickListener{
        void onItemClickListener(User data, int position);
    }

    public SearchAdapter(BaseView viewUI){
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class Holder extends BaseViewHolder<User>{
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;

        /**
         * The type argument is ignored; every row inflates item_address_book.
         */
        public Holder(ViewGroup parent, int type) {
            super(parent, R.layout.item_address_book);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final User data, final int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));

                // The listener is looked up at tap time, so setOnItemClickListener may be called
                // before or after rows are bound; with none set, taps do nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClickListener(data, position);
                        }
                    }
                });

            } catch (Exception e) {
                // A null User throws on the first field and is only logged, so a recycled row
                // keeps its earlier text.
                LogUtil.e("SearchAdapter.java", "setData(行数：" + 65+ ")-->>[data, position]" + e);
            }

        }
    }
}
