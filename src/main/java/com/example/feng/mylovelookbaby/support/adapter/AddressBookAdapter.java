/*
 * Lists User contacts grouped under pinyin letter headers. Each User with isPinYinHead set is
 * drawn as a header row showing its pinYinHead text, and every other User as a contact row with
 * name and phone. getItemType reads that flag to pick type 1 or 0, and initViewHolder maps those
 * types to HeadHolder or Holder, so headers must already be mixed into the data list in display
 * order. Taps and long presses on contact rows go to an optional OnItemClickListener with the User
 * and its position; header rows have no click handling.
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

public class AddressBookAdapter extends BaseAdapter<User> {
    private BaseView viewUI;

    public AddressBookAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets a header holder; getItemType only ever produces 0 or 1.
        if (viewType == 0) {
            return new Holder(parent, viewType);
        } else {
            return new HeadHolder(parent, viewType);
        }
    }

    public boolean isSelectEnble = false;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This is optional; while it is null, taps and long presses on contact rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemType(int position) {
        // An empty or missing list answers 0 rather than indexing into it.
        if (MyCommonUtil.isEmpty(getData())) {
            return 0;
        }
        return getData().get(position).isPinYinHead ? 1 : 0;
    }


    class Holder extends BaseViewHolder<User> {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;

        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_address_book);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(User data, int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at click time, so one set after the row was
                        // bound still receives the click.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(data, position);
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClickListener(data, position);
                        }
                        // Returning true consumes the long press, so it is not followed by a
                        // regular click.
                        return true;
                    }
                });
            } catch (Exception e) {
                LogUtil.e("AddressBookAdapter.java", "setData(行数：131)-->>[data, position]" + e);
            }
        }
    }

    class HeadHolder extends BaseViewHolder<User> {

        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;

        public HeadHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_address_book_head);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(User data, int position) {
            try {
                // Header rows show only the group letter text stored on the User, not its name or
                // phone.
                parentNameTv.setText(MyCommonUtil.getTextString(data.pinYinHead));
            } catch (Exception e) {
                LogUtil.e("AddressBookAdapter.java", "setData(行数：66)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onSelectClickListener(User user, int position);

        void onItemClickListener(User user, int position);

        void onItemLongClickListener(User user, int position);
    }

}
