/*
 * Shows a list of statistic nodes in a RecyclerView, one row per node with its name and three
 * counts, and passes row taps to an optional listener. Callers hand the list in through
 * setNewData, which stores it and triggers a full redraw. getItemCount and onBindViewHolder then
 * read that same stored list. Each holder gets its two text views from ButterKnife when it is
 * created.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.StatisticNodeInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ListViewHolder> {
    List<StatisticNodeInfo> datas;
    Context context;
    public NewsListAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(View itemView, StatisticNodeInfo data);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the row without layout params, so full-width,
        // wrap-content params are set here to make the row span the list.
        LinearLayout newsView = (LinearLayout) View.inflate(context, R.layout.item_news, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newsView.setLayoutParams(lp);
        return new ListViewHolder(newsView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        try {
            StatisticNodeInfo data = datas.get(position);

            holder.classNameTv.setText(MyCommonUtil.getTextString(data.getName()));
            // A count that MyCommonUtil.isEmpty reports as empty is shown as "0". For example,
            // counts three, one and two of "7", "4" and empty appear in the label as 7, 4 and 0,
            // always in the order three, one, two.
            String countThree = MyCommonUtil.isEmpty(data.getCountThree()) ? 0 + "" : data.getCountThree();
            String countOne = MyCommonUtil.isEmpty(data.getCountOne()) ? 0 + "" : data.getCountOne();
            String countTwo = MyCommonUtil.isEmpty(data.getCountTwo()) ? 0 + "" : data.getCountTwo();
            holder.gradeNameTv.setText("动态总数：" + countThree + "（图片：" + countOne + "  视频：" + countTwo + "）");
            // The listener field is read when the row is tapped, not when it is bound, so a
            // listener set after binding still receives taps. The data passed is the node this
            // holder was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(v, data);
                }
            });
        } catch (Exception e) {
            // Any exception while binding is logged, and the row keeps whatever text it showed
            // before.
            LogUtil.e("SearchListAdapter.java", "onBindViewHolder(行数：60)-->>[holder, position]" + e);
        }
    }

    public synchronized void setNewData(@io.reactivex.annotations.Nullable List<StatisticNodeInfo> data) {
        try {
            // A null argument is stored as an empty list, so the adapter then shows no rows
            // instead of keeping the old ones.
            this.datas = data == null ? new ArrayList<>() : data;
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "setNewData(行数：74)-->>[data]" + e);
        }

    }

    @Override
    public int getItemCount() {
        // Until setNewData has been called the list is null, and the adapter reports zero rows.
        if (datas != null)
            return datas.size();
        return 0;
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;

        public ListViewHolder(View itemView) {
            super(itemView);
            // This binding must run in the constructor so that classNameTv and gradeNameTv are set
            // before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }
    }
}
