/*
 * Shows a list of users in a RecyclerView, with one row each for name and phone. setNewData
 * replaces the whole backing list and redraws every row. onBindViewHolder fills a recycled row
 * from the user at that position and attaches a click handler. That handler passes the row view
 * and the user to whichever OnItemClickListener is set when the click happens. Until setNewData is
 * first called, the list is null and getItemCount reports zero rows.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ListViewHolder> {

    Context context;
    /**
     * This is null until setNewData runs. The caller's list is stored without copying, so later
     * changes to it appear only after another notify.
     */
    List<User> datas;
    private SearchListAdapter.OnItemClickListener onItemClickListener;

    public SearchListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(SearchListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root gets no layout params from the XML.
        // The next line sets full width and content height explicitly.
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_address_book, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchListAdapter.ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position) {
        // Any failure, such as a null user in the list, is only logged, so the row keeps whatever
        // text an earlier binding left in it.
        try {
            final User data = datas.get(position);
            holder.parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
            holder.parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the click happens, so a listener set after binding
                    // still receives clicks.
                    if (onItemClickListener != null){
                        onItemClickListener.onClick(v,data);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "onBindViewHolder(行数：60)-->>[holder, position]" + e);
        }
    }

    public synchronized void setNewData(@Nullable List<User> data) {
        try {
            // A null argument becomes an empty list, so getItemCount returns 0 and
            // onBindViewHolder is not asked for rows.
            this.datas = data == null ? new ArrayList<User>() : data;
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "setNewData(行数：74)-->>[data]" + e);
        }
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(View view, User info);
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;


        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
