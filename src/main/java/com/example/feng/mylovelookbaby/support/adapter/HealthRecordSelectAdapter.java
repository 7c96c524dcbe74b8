/*
 * Shows babies in a list for choosing health records. Each row has a photo, a name, up to three
 * illness tags, an optional selection checkbox and a marker. The base adapter asks getItemType for
 * each position and passes the result to initViewHolder, which builds a Holder; the first row gets
 * type 1 and with it a top margin. setData fills a row from a BabyInfo and forwards clicks and
 * long clicks on the card to the listener set with setOnItemClick.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class HealthRecordSelectAdapter extends BaseAdapter<BabyInfo> {
    /**
     * Read in every setData call, so a change shows only on rows that are bound again.
     */
    public boolean isSelectEnble = false;
    private BaseView viewUI;

    public HealthRecordSelectAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    class Holder extends BaseViewHolder<BabyInfo> {
        @BindView(R.id.baby_image)
        ImageView babyImage;
        @BindView(R.id.baby_name_tv)
        TextView babyNameTv;
        @BindView(R.id.item_btn)
        CardView itemBtn;
        @BindView(R.id.tag_one_tv)
        TextView tagOneTv;
        @BindView(R.id.tag1)
        CardView tag1;
        @BindView(R.id.tag_two_tv)
        TextView tagTwoTv;
        @BindView(R.id.tag2)
        CardView tag2;
        @BindView(R.id.tag_more_tv)
        TextView tagMoreTv;
        @BindView(R.id.tag_more)
        CardView tagMore;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.label)
        ImageView label;

        public Holder(ViewGroup parent, int type) {
            super(parent, R.layout.item_health_record_add);
            ButterKnife.bind(this, itemView);
            LinearLayout layout = (LinearLayout) itemView;
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The top margin is 20
            // pixels for type 1 (the first row) and 0 otherwise.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, type == 1 ? 20 : 0, 0, 0);
            layout.setLayoutParams(params);
        }

        @Override
        public void setData(final BabyInfo data, final int position) {
            try {
                // The image path is a fixed base URL plus the baby's icon name. viewUI's attached
                // view is cast to BaseActivity, so it must be one.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(),true,"http://203.0.113.10:9012/macs_kindy/child/" + data.getUserIcon(), babyImage, R.mipmap.ic_baby_head);
                babyNameTv.setText(MyCommonUtil.getTextString(data.getBabyName()));
                checkbox.setVisibility(isSelectEnble ? View.VISIBLE : View.GONE);
                // The checked state comes from the BabyInfo and not from the view, so recycled
                // rows show each record's own selection.
                checkbox.setChecked(data.isSelected);
                label.setVisibility(data.isHasAdd?View.VISIBLE:View.GONE);
                // Tags follow the size of the ill list. Empty hides all three, 1 shows tag1, and 2
                // shows tag1 and tag2. Three or more shows both plus the third item with "...",
                // e.g. [a, b, c, d] gives a, b and "c...".
                if (MyCommonUtil.isEmpty(data.getIll())) {
                    tag1.setVisibility(View.GONE);
                    tag2.setVisibility(View.GONE);
                    tagMore.setVisibility(View.GONE);
                } else if (data.getIll().size() == 1) {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.GONE);
                    tagMore.setVisibility(View.GONE);
                } else if (data.getIll().size() == 2) {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.VISIBLE);
                    tagTwoTv.setText(data.getIll().get(1));
                    tagMore.setVisibility(View.GONE);
                } else {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.VISIBLE);
                    tagTwoTv.setText(data.getIll().get(1));
                    tagMore.setVisibility(View.VISIBLE);
                    tagMoreTv.setText(data.getIll().get(2) + "...");
                }
                // Listeners are reassigned on every bind, so they capture this row's data and
                // position rather than those of an earlier row.
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onItemClick) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                itemBtn.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (null != onItemClick) {
                            onItemClick.onItemLongClick(data, position);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>" + "[data, position]" + e);
            }
        }
    }

    /**
     * Null until setOnItemClick is called. Both listeners check it, so taps before then do
     * nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(BabyInfo videoGroup, int position);

        void onItemLongClick(BabyInfo videoGroup, int position);

    }

    @Override
    public BaseViewHolder<BabyInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    @Override
    public int getItemType(int position) {
        // Position 0 gets type 1 and every other position gets type 0. The type only decides the
        // top margin in Holder.
        return position == 0 ? 1 : 0;
    }

}
