/*
 * Shows video channels as fixed-height cards with a thumbnail, a name and a selection mark, and
 * tracks which channels the user has picked. Tapping a card first tells the optional OnItemClick
 * listener and then flips the isSelected flag on that row's VideoInfo. getSelectedList later
 * collects every item whose flag is set. The BaseView supplies the activity used to load
 * thumbnails.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseAdapter<VideoInfo> {

    /**
     * Source of the activity passed to the image loader in setData, where it is cast to
     * BaseActivity.
     */
    private BaseView viewUI;

    public DeviceAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    /**
     * Optional. When it is null, taps still toggle selection but no one is told.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.select_label)
        ImageView selectLabel;

        public VideoGroundHolder(ViewGroup parent, int type) {
            super(parent, R.layout.item_device);
            ButterKnife.bind(this, itemView);
            // Only the row height depends on the screen. Width is half the screen width and height
            // is 5/6 of that, using integer division. For example, a 1080 px wide screen gives 540
            // and then 450 px, while the row still matches its parent's width.
            ViewGroup rootView = (ViewGroup) itemView;
            int width = getContext().getResources().getDisplayMetrics()
                    .widthPixels * 1 / 2;
            int height = width * 5 / 6;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            rootView.setLayoutParams(lp);
        }

        @Override
        public void setData(VideoInfo data, int position) {
            // Any exception, including a failed cast of attachView to BaseActivity, is logged and
            // the remaining steps of this bind are skipped.
            try {
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(),
                        false, "http://203.0.113.1:9012/macs_kindy/channel/" + data.getFrameAddress(),
                        thumbImage,
                        R.mipmap.bg_play_control);

                // The mark is set from the model on every bind, so a reused holder never shows
                // another item's selection.
                selectLabel.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener runs before the flag flips, so it sees the selection state
                        // from before this tap.
                        if (onItemClick != null)
                            onItemClick.onItemClick(data, position);

                        // The toggle is stored on the model, so it survives rebinding and is what
                        // getSelectedList reads.
                        data.isSelected = !data.isSelected;
                        if (data.isSelected)
                            selectLabel.setVisibility(View.VISIBLE);
                        else
                            selectLabel.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }


        }
    }

    /**
     * Returns a new list of the items whose isSelected flag is true, in adapter order. It is empty
     * when nothing is selected. If iteration throws, the error is logged and the items gathered so
     * far are returned.
     */
    public List<VideoInfo> getSelectedList() {
        List<VideoInfo> list = new ArrayList<>();
        try {
            for (VideoInfo info : getData()) {
                if (info.isSelected)
                    list.add(info);
            }
        } catch (Exception e) {
            LogUtil.e("DeviceAdapter.java", "getSelectedList(行数：111)-->>[]" + e);
        }

        return list;
    }

}
