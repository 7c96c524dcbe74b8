/*
 * Shows a list of TempPersonal entries, each an icon resource and a title, and reports taps by
 * title. The listener gets the entry's title string rather than the object, so callers tell rows
 * apart by title text and position.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;

public class UserAdapter extends BaseAdapter<TempPersonal> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TempPersonal> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; both item types share this holder and the item_user layout.
        return new HomeViewHolder(parent, viewType);
    }


    public interface OnItemClick {
        void onItemClick(String type, int position);
    }


    @Override
    public int getItemType(int i) {
        // Position 0 gets type 0 and every later position type 1, the reverse of TermListAdapter's
        // mapping.
        return i==0?0:1;
    }

    class HomeViewHolder extends BaseViewHolder<TempPersonal> {
        @BindView(R.id.item_lable)
        ImageView itemLable;
        @BindView(R.id.item_tv)
        TextView itemTv;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public HomeViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_user);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TempPersonal data, final int position) {
            // Binding here has no try/catch, so a null data object throws out of setData instead
            // of being logged.
            itemLable.setImageResource(data.resId);
            itemTv.setText(data.titile);
            itemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // The title is read at tap time from the object bound to this row.
                        onItemClick.onItemClick(data.titile, position);
                    }
                }
            });
        }

    }
}
