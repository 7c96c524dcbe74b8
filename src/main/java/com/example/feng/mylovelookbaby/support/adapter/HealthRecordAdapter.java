/*
 * Shows children's health records as cards with an avatar, a name and up to three illness tags.
 * getItemType marks the first position as type 1, and the Holder constructor gives that type a top
 * margin. setData decides how many tag cards to show from the size of the illness list. Taps on
 * the card go to an optional OnItemClick listener.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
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

public class HealthRecordAdapter extends BaseAdapter<BabyInfo> {
    /**
     * Supplies the activity that setData casts to BaseActivity before loading the avatar.
     */
    private BaseView viewUI;

    public HealthRecordAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }


    @Override
    public BaseViewHolder<BabyInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 gets type 1. Every other row is type 0, which the Holder uses to decide
        // the top margin.
        return position == 0 ? 1 : 0;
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

        /**
         * The layout root must be a LinearLayout or the cast throws here, outside any try.
         */
        public Holder(ViewGroup parent, int type) {
            super(parent, R.layout.item_health_record);
            ButterKnife.bind(this, itemView);
            LinearLayout rootView = (LinearLayout) itemView;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Type 1 rows get a 20 pixel top margin and all others get none. setMargins takes raw
            // pixels, so the gap varies with screen density.
            lp.setMargins(0, type == 1 ? 20 : 0, 0, 0);
            rootView.setLayoutParams(lp);

        }

        @Override
        public void setData(final BabyInfo data, final int position) {
            // Any exception, including a failed activity cast, is logged and the rest of the bind
            // is skipped.
            try {
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(),
                        true, "http://203.0.113.1:9012/macs_kindy/child/" + data.getUserIcon(),
                        babyImage, R.mipmap.ic_baby_head);
                babyNameTv.setText(MyCommonUtil.getTextString(data.getBabyName()));
                // Every branch sets all three tag cards, so a reused row keeps no stale tags. Zero
                // items hides all three, one or two items shows that many, and three or more shows
                // the first two plus the third with "..." appended. For example, [cold, fever,
                // cough, rash] shows cold, fever and "cough...". Exactly three items also gets the
                // "...".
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

                // The click is bound to the inner card rather than the whole row, so only the card
                // area responds.
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null)
                            onItemClick.onItemClick(data, position);
                    }
                });
            } catch (Exception e) {
                LogUtil.e("HealthRecordAdapter.java", "setData(行数：117)-->>[data, position]" + e);
            }


        }
    }

    /**
     * Optional. When it is null, card taps do nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(BabyInfo data, int position);
    }
}
