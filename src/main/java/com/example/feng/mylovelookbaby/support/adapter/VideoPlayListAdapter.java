/*
 * Shows a single-selection list of VideoInfo channels by title. A row's title is marked when the
 * channel's status is not 1, and the selected entry is drawn in orange. Tapping a row clears the
 * selected flag on every entry in the adapter's data, tells the optional listener, marks the
 * tapped entry, and redraws the whole list. The selected flag lives on the VideoInfo objects
 * themselves, so selection survives rebinding.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

public class VideoPlayListAdapter extends BaseAdapter<VideoInfo> {
    /**
     * The activity is used only to resolve text colours in setData.
     */
    private BaseActivity fragment;

    public VideoPlayListAdapter(BaseActivity context) {
        this.fragment = context;
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {

        @BindView(R.id.tv_set_time)
        TextView tvSetTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public VideoGroundHolder(ViewGroup parentView, int id) {
            super(parentView, R.layout.item_video_play_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // A status of exactly 1 shows the bare channel name. Any other status value
                // appends the marker text.
                tvTitle.setText(data.getChannelName() + (data.getStatus() != 1 ? "(未开启)" : ""));
                // Colour follows the entry's selected flag, which the click handler below keeps to
                // at most one entry at a time.
                tvTitle.setTextColor(data.isSelected() ? fragment.getResources().getColor(R.color.text_orange) : fragment.getResources().getColor(R.color.black));
                // The time view is hidden on every row.
                tvSetTime.setVisibility(View.GONE);
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order matters. All flags are cleared first, then the listener runs,
                        // and only afterwards is this entry marked. So while the listener runs, no
                        // entry is flagged as selected.
                        List<VideoInfo> videoInfoList = getData();
                        // The loop walks getData() directly; with an empty list it does nothing
                        // and only the tapped entry ends up selected.
                        int length = videoInfoList.size();
                        for (int i = 0; i < length; i++) {
                            VideoInfo videoInfo = videoInfoList.get(i);
                            videoInfo.setSelected(false);
                        }
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                        data.setSelected(true);
                        // A full refresh is needed because the previously selected row must also
                        // repaint in black, not just the tapped one.
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                // Any exception while binding is logged, and the rest of this row's setup is
                // skipped.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }

}
