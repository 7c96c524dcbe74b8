/*
 * Shows a list of VideoManagerSwitch time periods through the BaseAdapter library, one row per
 * entry. initViewHolder builds a VideoGroundHolder for each row and passes it the view type from
 * getItemType, so the layout margin depends on the row's position. setData fills the row with a
 * numbered label, the optional setter name and the shortened start and stop times. It also wires
 * the delete button to the listener set by setOnItemClick.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class PlayTimeControlAdapter extends BaseAdapter<VideoManagerSwitch> {
    private BaseView viewUI;
    private OnItemClick onItemClick;

    public interface OnItemClick{
        void onItemClick(VideoManagerSwitch data, int position);
        void onDeleteClick(VideoManagerSwitch data, int posititon);
    }

    public PlayTimeControlAdapter(BaseView viewUI){
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    /**
     * Null passes through unchanged, as does any string of length 0 to 5; only longer strings are
     * cut.
     */
    private static String firstFive(String text) {
        return text != null && text.length() > 5 ? text.substring(0, 5) : text;
    }

    @Override
    public BaseViewHolder<VideoManagerSwitch> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    // The first item uses type 1, which gets a top margin
    @Override
    public int getItemType(int position) {
        return position == 0 ? 1 : 0;
    }

    class VideoGroundHolder extends BaseViewHolder<VideoManagerSwitch> {
        @BindView(R.id.time_label)
        TextView timeLabel;
        @BindView(R.id.person_tv)
        TextView personTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.stop_time_tv)
        TextView stopTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        public VideoGroundHolder(ViewGroup parent, int type) {
            super(parent, R.layout.item_play_time);
            ButterKnife.bind(this, itemView);
            // The cast requires the root of item_play_time to be a LinearLayout, and the new
            // params replace whatever the root had.
            LinearLayout layout = (LinearLayout) itemView;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the first row's 20 is not scaled by screen density;
            // every other row gets no top margin.
            params.setMargins(0, type == 1 ? 20 : 0, 0, 0);
            layout.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoManagerSwitch data, final int position) {
            try {
                // Labels count from 1, so position 0 shows the prefix followed by 1.
                timeLabel.setText("时间段" + (position + 1));
                // When the name is empty the setter line is hidden rather than left blank, so it
                // takes no space in the row.
                if (!MyCommonUtil.isEmpty(data.getTeacherName())) {
                    personTv.setVisibility(View.VISIBLE);
                    personTv.setText("  设置人：" + data.getTeacherName());
                } else {
                    personTv.setVisibility(View.GONE);
                }
                // Keeps only the first five characters, e.g. "08:30:00" becomes "08:30". A shorter
                // string is shown as it is.
                startTimeTv.setText(firstFive(MyCommonUtil.getTextString(data.getStartDate())));
                // The stop time follows the same five-character rule as the start time.
                stopTimeTv.setText(firstFive(MyCommonUtil.getTextString(data.getEndtDate())));
                // Each bind replaces the old listener, so a recycled row reports the data and
                // position it was last bound with.
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (onItemClick != null){
                           onItemClick.onDeleteClick(data, position);
                       }
                    }
                });

            } catch (Exception e) {
                // Any exception while binding is only logged, which can leave the row partly
                // filled.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：" + 72 + ")-->>[data, position]" + e);
            }
        }
    }
}
