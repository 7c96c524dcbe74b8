/*
 * Binds a RecyclerView grid or list of VideoInfo videos, with each item as tall as half the screen
 * width. A row shows a thumbnail from a fixed server path plus the frame address, a creation time
 * with a fallback text, the content text, a like icon and count, and a watch count that appears
 * only when positive. Tapping the card forwards the entry and its position to the optional
 * OnItemClick listener. Image loading uses the activity that the BaseView returns from attachView.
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
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class VideoGroundAdapter extends BaseAdapter<VideoInfo> {
    private OnItemClick onItemClick;
    /**
     * attachView must yield a BaseActivity, because setData casts its result for image loading.
     */
    private BaseView baseView;

    public VideoGroundAdapter(BaseView baseView) {
        this.baseView = baseView;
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
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.like_label)
        ImageView likeLabel;
        @BindView(R.id.like_number_tv)
        TextView likeNumberTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.watch_number_tv)
        TextView watchNumberTv;//播放量
        @BindView(R.id.video_create_time)
        TextView video_create_time;

        public VideoGroundHolder(ViewGroup parentView, int id) {
            super(parentView, R.layout.item_video_ground);
            ButterKnife.bind(this, itemView);
            // The height is half the screen width in integer pixels; a 1080-pixel-wide screen
            // gives 540 and a 1081-pixel one also gives 540.
            ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().widthPixels / 2);
            ViewGroup lLayoutItemView = (ViewGroup) itemView;
            lLayoutItemView.setLayoutParams(itemLayoutParams);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                ShowImageUtil.showNomalImage((BaseActivity) baseView.attachView(), "http://203.0.113.1:9012/macs_kindy/video/" + data.getFrameAddress(), thumbImage);
                // getMillon is called twice with the same input. When it returns null, the row
                // shows a fixed fallback text instead.
                video_create_time.setText(DateUtil.getMillon(data.getCreateTime()) != null ? DateUtil.getMillon(data.getCreateTime()) : "未知时间");
                videoNameTv.setText(MyCommonUtil.getTextString(data.getContent()));
                // The red icon shows for any positive points count; zero or a negative value shows
                // the white one.
                likeLabel.setImageResource(data.getPointsNumber() > 0 ? R.mipmap.ic_like_red : R.mipmap.ic_like_white);
                // Concatenating with an empty string turns the number into text, so a count of 0
                // prints as "0".
                likeNumberTv.setText(MyCommonUtil.getTextString(data.getPointsNumber() + ""));
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onItemClick is read when tapped, so setting the listener after binding
                        // still works.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Both branches set visibility. Without that, a recycled row that showed a count
                // would keep it for an entry with none. GONE also frees the view's space.
                if (data.getWatchNumber() > 0) {
                    watchNumberTv.setVisibility(View.VISIBLE);
                    watchNumberTv.setText("观看数：" + MyCommonUtil.getTextString(data.getWatchNumber() + ""));
                } else {
                    watchNumberTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure while binding, such as a null entry or a failed cast, is logged, and
                // the steps after it are skipped for this row.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }

}
