/*
 * Shows a list of Label tags as toggleable chips. Each row is a TextView whose background and text
 * colour follow the label's isSelect flag, and tapping a row flips that flag and redraws only that
 * row. isSelectEnable, set through setSelectEnable, gates the toggling, and getSelect reports the
 * chosen rows as a comma-separated index string.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.tag.cloudtag.Label;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AbnormalAdapter extends BaseAdapter<Label> {
    /**
     * It defaults to true, so rows toggle on tap until setSelectEnable(false) is called; the flag
     * is read at click time, so a change also applies to rows already on screen.
     */
    boolean isSelectEnable = true;

    @Override
    public BaseViewHolder<Label> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    public void setSelectEnable(boolean selectEnable) {
        isSelectEnable = selectEnable;
    }

    /**
     * Collects the positions of selected labels, not their names. With selections at indices 0 and
     * 2 the builder holds "0,2," and the last comma is dropped to give "0,2". No selection gives
     * an empty string, and on an exception whatever was built so far is returned.
     */
    public String getSelect() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isSelect()) {
                    sb.append(i + ",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        } catch (Exception e) {
            LogUtil.e("AbnormalAdapter.java", "getSelect(行数：64)-->>[]" + e);
        }
        return sb + "";
    }

    @Override
    public int getItemType(int position) {
        // Position 0 reports type 1 and every other row type 0, but initViewHolder ignores
        // viewType, so both use the same holder and layout.
        return position == 0 ? 1 : 0;
    }

    class Holder extends BaseViewHolder<Label> {
        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.view_label);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Label data, int position) {
            try {
                ((TextView) itemView).setText(MyCommonUtil.getTextString(data.getName()));
                itemView.setBackgroundResource(data.isSelect() ? R.drawable.selector_yellow : R.drawable.selector_white);
                ((TextView) itemView).setTextColor(data.isSelect() ? getContext().getResources().getColor(R.color.yellow) : getContext().getResources().getColor(R.color.text_hint));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelectEnable) {
                            // Flips the flag on the data item itself, then redraws this row so
                            // setData reapplies the matching colours.
                            data.setIsSelect(!data.isSelect());
                            notifyItemChanged(position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }
}
