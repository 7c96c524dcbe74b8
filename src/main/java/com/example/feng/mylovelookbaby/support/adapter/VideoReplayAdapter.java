/*
 * Binds a RecyclerView list of VideoInfo channels as cards sized from the screen width. Each card
 * shows a thumbnail, an on/off label and icon chosen by status, and the channel name, and has
 * three tappable controls. The open-time control, the card itself, and the join button each call
 * their own OnItemClick method with the entry and its position, but only if a listener is set.
 * Image loading uses the activity that the BaseView gives from attachView.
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
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class VideoReplayAdapter extends BaseAdapter<VideoInfo> {
    /**
     * attachView must return a BaseActivity, because the image call in setData casts its result.
     */
    private BaseView viewUI;

    public VideoReplayAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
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
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.swich_image)
        ImageView swichImage;
        @BindView(R.id.set_open_btn)
        LinearLayout setOpenBtn;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.iv_edit_channel_name)
        ImageView ivEditChannelName;
        @BindView(R.id.join_class_btn)
        ImageView joinClassBtn;
        @BindView(R.id.video_btn)
        CardView videoBtn;

        public VideoGroundHolder(ViewGroup parentView, int id) {
            super(parentView, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            // The height is computed in integer steps. For a 1080-pixel screen: 1080*1/2 = 540, *5
            // = 2700, /6 = 450 pixels, at full parent width.
            ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().widthPixels * 1 / 2 * 5 / 6);
            ViewGroup lLayoutItemView = (ViewGroup) itemView;
            lLayoutItemView.setLayoutParams(itemLayoutParams);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            // Any exception, such as a null entry or a failed cast, is logged. Every step after it
            // is then skipped for this row, including the click listeners.
            try {
                //加载图片
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), false, "http://203.0.113.1:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                //开关
                if (data.getStatus() == 1) {
                    // Status 1 selects this label and the ic_open icon. Any other value takes the
                    // else branch with ic_close.
                    statusTv.setText("开启中");
                    swichImage.setImageResource(R.mipmap.ic_open);
                    // The listener reads onItemClick at tap time, so a listener set later still
                    // receives the event.
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClick != null) {
                                onItemClick.onSetOpenTimeClick(data, position);
                            }
                        }
                    });
                } else {
                    // Runs for every status other than 1, including 0 and negative values. The tap
                    // still goes to onSetOpenTimeClick, just as in the branch above.
                    statusTv.setText("关闭中");
                    swichImage.setImageResource(R.mipmap.ic_close);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClick != null) {
                                onItemClick.onSetOpenTimeClick(data, position);
                            }
                        }
                    });
                }
                // The edit icon is hidden on every bind, so recycled rows never show it.
                ivEditChannelName.setVisibility(View.GONE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                // A tap on the whole card is reported through onItemClick.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // The join button reports through onJoinClassClick and is visible here, unlike in
                // VideoControlAdapter.
                joinClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null) {
                            onItemClick.onJoinClassClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }


    /**
     * Each of the three methods is triggered by exactly one control in setData above.
     */
    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);

        void onSetOpenTimeClick(VideoInfo data, int position);

        void onJoinClassClick(VideoInfo data, int position);
    }

}
