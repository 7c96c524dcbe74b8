/*
 * Renders a list of TempPersonal entries, each as an icon, title and text row inflated from
 * item_main. Row taps are reported, with the entry's title and position, to the listener set
 * through setOnItemClick. getItemType gives 0 for the first position and 1 otherwise, and
 * initViewHolder passes that type on to HomeViewHolder.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;

/**
 * MainAdapter
 *
 */

public class MainAdapter extends BaseAdapter<TempPersonal> {

    class HomeViewHolder extends BaseViewHolder<TempPersonal> {
        @BindView(R.id.item_label)
        ImageView itemLabel;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.info_tv)
        TextView infoTv;


        public HomeViewHolder(ViewGroup parent,int position) {
            super(parent, R.layout.item_main);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TempPersonal data, final int position) {
            // resId is passed to setImageResource, so it must be a drawable resource id.
            itemLabel.setImageResource(data.resId);
            titleTv.setText(data.titile);
            infoTv.setText(data.content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored. The callback receives the title
                    // rather than the whole entry.
                    if (null != onItemClick) {
                        onItemClick.onItemClick(data.titile, position);
                    }
                }
            });
        }
    }


    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface OnItemClick {
        void onItemClick(String title, int position);
    }

    @Override
    public BaseViewHolder<TempPersonal> initViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(parent,viewType);
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? 0:1;
    }
}
