/*
 * Shows video channels as cards, each with a thumbnail frame and channel name, and reports a card
 * tap with its channel and position to an optional listener. Rows get a fixed height tied to the
 * screen width, set once when the holder is created.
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

public class VideoAdapter extends BaseAdapter<VideoInfo> {

    /**
     * attachView's result is cast to BaseActivity to load thumbnails; if it is not one, the
     * exception is caught and logged, and that row's name and listener are not set.
     */
    private BaseView viewUI;
    private OnItemClick onItemClick;
    public VideoAdapter(BaseView view){
        this.viewUI = view;
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }
    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {

        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.watch_number_tv)
        TextView watchNumberTv;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            // The item's root must be a ViewGroup; its layout params are replaced, overriding the
            // height the layout declares.
            ViewGroup viewGroup = (ViewGroup) itemView;
            // item height: half the screen width plus 50px
            int itemHeight = getContext().getResources().getDisplayMetrics().widthPixels * 1 / 2 + 50;
            // For a 1080-pixel-wide screen this is 1080 / 2 + 50 = 590 px; integer division drops
            // the half, so 1081 also gives 590.
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // The thumbnail URL appends the frame address to a fixed channel path, and
                // R.mipmap.bg_play_control is handed to the image loader with it.
                ShowImageUtil.showImage((BaseActivity)viewUI.attachView(), false, "http://203.0.113.10:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage,R.mipmap.bg_play_control);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));

                // The listener is set on each bind so a recycled card reports its current channel
                // and position.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }

    }

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }
}
