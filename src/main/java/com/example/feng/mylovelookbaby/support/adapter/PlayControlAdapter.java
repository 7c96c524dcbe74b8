/*
 * Shows video channels as fixed-height cards with a thumbnail, an on/off status, the channel name
 * and several buttons. Each tap goes to one OnItemClick callback together with the channel and its
 * position. openOrClosweAll also posts a single JSON request that switches every one of the
 * school's video streams on or off at once. During that request a progress indicator shows on
 * viewUI until the reply arrives. viewUI serves both as that progress host and, through
 * attachView, as the activity used to load thumbnails.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.util.Log;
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
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PlayControlAdapter extends BaseAdapter<VideoInfo> {
    /**
     * Must be non-null when rows are bound or openOrClosweAll runs, since both call it without a
     * check.
     */
    private BaseView viewUI;

    public PlayControlAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    /**
     * The callback is read at tap time, so it can be set or replaced after rows are already bound.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder and layout.
        return new VideoGroundHolder(parent, viewType);
    }


    /**
     * 批量设置本校视频流的开启/关闭状态
     */
    public void openOrClosweAll(int status, final OnCloseOrOpenChangedListener changedListener) {
        // mData is the base adapter's row list. When it is empty, no request is sent and
        // changedListener is never called.
        int mDataSize = mData.size();
        Log.e("111", "openOrClosweAll: adapter里面  mData的size是： " + mData.size());
        if (mDataSize != 0) {
            // The body carries a fixed request code, the caller's status value, and the school id
            // of the user stored in preferences.
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("requestCode", "SWITCH_SCHOOL_VIDEO");
                mJSONObject.put("status", status);
                mJSONObject.put("schoolId", PreferencesUtil.getUser().getSchoolId());
            } catch (Exception e) {
                // If building the body fails, the error is only logged. The request still goes out
                // with whatever fields were put before the failure.
                LogUtil.e("ClassVideoPresenter.java", "getPlayUrl(行数：98)-->>[videoInfo, position]" + e);
            }
            // The progress indicator is shown before the request starts, and both the success and
            // error callbacks stop it.
            viewUI.showProgress("设置中");
            ((PostRequest) OkGo.post().upJson(mJSONObject)).execute(new MyCallback<String>(viewUI) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("111", "onSuccess: 设置开启/关闭 设备 adapter里面返回值： " + s);
                    if (viewUI != null) {
                        viewUI.stopProgress();
                    }
                    // changedListener fires only on success, since onMyError does not call it, so
                    // a caller refreshing in onChange refreshes only after the switch went
                    // through.
                    if (changedListener != null) {
                        changedListener.onChange();
                    }
                }

                @Override
                public void onMyError(int code, String data) {
                    // The error path only stops the progress indicator and logs the returned data,
                    // and the caller gets no callback.
                    if (viewUI != null) {
                        viewUI.stopProgress();
                        Log.e("111", "onMyError:请求出错 " + data);
                    }
                }
            });
        }
    }


    public interface OnCloseOrOpenChangedListener {
        void onChange();
    }

    /**
     * Collects every tap a channel card can report. Each method receives the channel and the
     * position it was bound at.
     */
    public interface OnItemClick {
        void onItemClick(VideoInfo videoInfo, int position);

        void onJoinClassClick(VideoInfo videoInfo, int position);

        void onSetOpenTimeClick(VideoInfo videoInfo, int position);

        /**
         * The name TextView is passed along so that the caller can update the shown channel name
         * in place after an edit.
         */
        void onEditChannelNameClick(VideoInfo videoInfo, int position, TextView videoNameTv);
    }

    private OnItemClick onItemClick;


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
        @BindView(R.id.iv_edit_channel_name)
        ImageView ivEditChannelName;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            ViewGroup viewGroup = (ViewGroup) itemView;
            // Integer arithmetic runs left to right and truncates at each step. For example, a
            // 1080-pixel-wide screen gives 1080, then 540, then 2700, then 450, so the card height
            // is about five twelfths of the screen width.
            int width = getContext().getResources().getDisplayMetrics().widthPixels * 1 / 2 * 5 / 6;
            // This replaces any layout params from inflation, making the card full width with the
            // computed height.
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));


        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // The thumbnail URL joins a fixed server prefix with the channel's frame address,
                // and bg_play_control is passed as the image resource. attachView's result must be
                // a BaseActivity for this cast to work.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), false, "http://203.0.113.10:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                // Only status 1 shows as on with the open icon, and any other value, including 0,
                // shows as off. Both branches attach the same onSetOpenTimeClick handler, so only
                // the text and the icon differ.
                if (data.getStatus() == 1) {
                    statusTv.setText("开启中");
                    swichImage.setImageResource(R.mipmap.ic_open);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null)
                                onItemClick.onSetOpenTimeClick(data, position);
                        }
                    });

                } else {
                    statusTv.setText("关闭中");
                    swichImage.setImageResource(R.mipmap.ic_close);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null)
                                onItemClick.onSetOpenTimeClick(data, position);
                        }
                    });
                }
                ivEditChannelName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null)
                            onItemClick.onEditChannelNameClick(data, position, videoNameTv);
                    }
                });
                // getTextString is applied to the channel name before display.
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null)
                            onItemClick.onItemClick(data, position);
                    }
                });
                joinClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null)
                            onItemClick.onJoinClassClick(data, position);
                    }
                });
            } catch (Exception e) {
                // A failure is logged, and any view not yet set in this pass keeps the content and
                // listener of the row it showed before.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

}
