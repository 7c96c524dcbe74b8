/*
 * Lists school terms, showing each term's ordinal label and its start and end dates. Each row
 * reports three kinds of taps to one optional listener: the whole row, the update button and the
 * delete button, each passing the term and its adapter position.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;

public class TermListAdapter extends BaseAdapter<TermInfo> {

    private BaseView viewUI;
    private OnItemClick onItemClick;
    public TermListAdapter(BaseView view){
        this.viewUI = view;
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TermInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so both item types returned by getItemType share one holder and
        // layout.
        return new Holder(parent, viewType);
    }
    class Holder extends BaseViewHolder<TermInfo> {

        @BindView(R.id.time_label)
        TextView timeLabel;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.stop_time_tv)
        TextView stopTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        @BindView(R.id.update_btn)
        TextView updateBtn;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_term);
            ButterKnife.bind(this, itemView);
        }
        @Override
        public void setData(final TermInfo data, final int position) {
            try {
                // The label counts from 1: position 0 shows "学期1", position 2 shows "学期3".
                timeLabel.setText("学期"+(position+1));
                // Both dates use DateUtil's year-month-day format on the term's stored time
                // values.
                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD,data.getTermStartTime()));
                stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD,data.getTermEndTime()));

                // Listeners are set again on every bind so a recycled row reports the term and
                // position it now shows, not the ones it showed before.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onUpdateClick(data, position);
                        }
                    }
                });
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // Binding errors, such as a null term, are only logged; views set before the
                // failure keep their new values and the rest keep old ones.
                LogUtil.e("TermListAdapter.java", "setData(行数：89)-->>[data, position]" + e);
            }
        }

    }

    /**
     * All three callbacks receive the term and the position it was bound at.
     */
    public interface OnItemClick {
        void onItemClick(TermInfo data, int position);
        void onUpdateClick(TermInfo data, int position);
        void onDeleteClick(TermInfo data, int position);
    }

    @Override
    public int getItemType(int i) {
        // Position 0 gets type 1 and every other position type 0, so positions 0, 1, 2 give 1, 0,
        // 0.
        return i==0?1:0;
    }
}
