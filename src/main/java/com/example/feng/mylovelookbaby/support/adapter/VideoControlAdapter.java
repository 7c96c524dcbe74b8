/*
 * Binds a RecyclerView list of VideoInfo channels, one card per entry, and sizes each card from
 * the screen width. For each row it loads a thumbnail from a fixed server path plus the entry's
 * frame address, shows the channel name, and hides the open-time and join controls. Tapping the
 * card passes the entry and its position to the OnItemClick listener, if one is set. The BaseView
 * given at construction supplies the activity used for image loading.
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

public class VideoControlAdapter extends BaseAdapter<VideoInfo> {
    /**
     * attachView must return a BaseActivity, because setData casts its result for the image
     * loader.
     */
    private BaseView viewUI;

    public VideoControlAdapter(BaseView viewUI) {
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
        @BindView(R.id.join_class_btn)
        ImageView joinClassBtn;
        @BindView(R.id.video_btn)
        CardView videoBtn;

        public VideoGroundHolder(ViewGroup parentView, int id) {
            super(parentView, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            // The height uses integer math, evaluated left to right. For a 1080-pixel-wide screen:
            // 1080*1 = 1080, /2 = 540, *5 = 2700, /6 = 450 pixels. The width fills the parent.
            ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().widthPixels * 1 / 2 * 5 / 6);
            // This cast requires the root of item_video to be a ViewGroup.
            ViewGroup lLayoutItemView = (ViewGroup) itemView;
            lLayoutItemView.setLayoutParams(itemLayoutParams);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            // Any exception, such as a null entry or a non-BaseActivity view, is logged, and the
            // rest of this row's binding is skipped.
            try {
                // R.mipmap.bg_play_control is passed to the loader together with the thumbnail URL
                // built from the entry's frame address.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), false, "http://203.0.113.1:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                // INVISIBLE hides the control but keeps its space, so the card's layout does not
                // shift.
                setOpenBtn.setVisibility(View.INVISIBLE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                // The listener reads onItemClick at tap time, not at bind time, so a listener set
                // after the rows are bound still receives taps.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Set on every bind, so the join button stays hidden on recycled rows as well.
                joinClassBtn.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    /**
     * This adapter only ever calls onItemClick, yet implementers must still provide the other two
     * methods.
     */
    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);

        void onSetOpenTimeClick(VideoInfo data, int position);

        void onJoinClassClick(VideoInfo data, int position);
    }

}
