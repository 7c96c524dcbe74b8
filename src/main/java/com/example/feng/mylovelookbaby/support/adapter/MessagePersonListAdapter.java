/*
 * Lists users as rows with an avatar, a name and an optional checkbox. initViewHolder builds a
 * Holder on item_message_person_list. The holder's setData fills the row from a User and sends
 * taps and long presses to the single OnItemClickListener set through setOnItemClickListener. The
 * public isSelectEnble flag, read on every bind, decides whether checkboxes appear, and each
 * checkbox mirrors the user's isSelected value.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class MessagePersonListAdapter extends BaseAdapter<User> {

    private BaseView viewUI;
    /**
     * Callers change this flag directly; rows that are already bound keep their checkbox
     * visibility until they are bound again.
     */
    public boolean isSelectEnble=false;
    private OnItemClickListener onItemClickListener;

    public MessagePersonListAdapter(BaseView viewUI){
        this.viewUI=viewUI;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent,viewType);
    }

    public interface OnItemClickListener{
        void onItemClickListener(User user,int pos);
        void onItemLongClickListener(User user,int pos);
        void onSelectClickListener(User user,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class Holder extends BaseViewHolder<User>{

        @BindView(R.id.parent_image)
        ImageView parentImage;
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message_person_list);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(User data, int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                // The avatar URL is a fixed server path with the user's icon name appended. It is
                // loaded into parentImage with ic_parent_head as the fallback image, and
                // attachView must return a BaseActivity for the cast.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(),true, "http://203.0.113.10:9012/macs_kindy/parents/"+data.getUserIcon(),parentImage,R.mipmap.ic_parent_head,false);
                checkbox.setVisibility(isSelectEnble? View.VISIBLE:View.GONE);
                checkbox.setChecked(data.isSelected);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(data,position);
                        }
                    }
                });

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClickListener(data,position);
                        }
                        // Returning true marks the long press as consumed, so Android does not
                        // also deliver a click for it.
                        return true;
                    }
                });

            }catch (Exception e){
                // Exceptions thrown during binding are logged and dropped, which leaves the row
                // partly filled.
                LogUtil.e("AddressBookAdapter.java","setData(行数：66)-->>[data, position]"+e);
            }
        }
    }
}
