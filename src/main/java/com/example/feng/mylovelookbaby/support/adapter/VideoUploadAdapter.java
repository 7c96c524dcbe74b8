/*
 * Shows a list of video files as rows, each with a thumbnail, a file name and a clickable card.
 * The adapter builds holders from the row layout. Each holder's setData fills the row for one file
 * and sends card clicks to the listener set through setOnItemClick. The thumbnail loader is made
 * once from the attached view and shared by every row.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.net.Uri;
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
import com.example.feng.mylovelookbaby.support.utils.MyVideoThumbLoader;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.io.File;

/**
 * 视频适配器
 */

public class VideoUploadAdapter extends BaseAdapter<File> {

    private BaseView baseView;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnItemClick onItemClick;
    private MyVideoThumbLoader myVideoThumbLoader;

    public VideoUploadAdapter(BaseView baseView) {
        this.baseView = baseView;
        myVideoThumbLoader = new MyVideoThumbLoader(baseView.attachView());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<File> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    public interface OnItemClick {
        void onItemClick(File data, int position);
    }

    class VideoGroundHolder extends BaseViewHolder<File> {


        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;


        public VideoGroundHolder(ViewGroup parent, int layoutType) {
            super(parent, R.layout.item_video_upload);
            ButterKnife.bind(this, itemView);
            // Each row fills the width and is as tall as half the screen width, e.g. 540 pixels on
            // a screen 1080 pixels wide.
            ViewGroup parent1 = (ViewGroup) itemView;
            int item_video_height = getContext().getResources().getDisplayMetrics().widthPixels / 2;
            parent1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item_video_height));
        }

        @Override
        public void setData(final File data, final int position) {
            try {
                ShowImageUtil.showNomalImage((BaseActivity) baseView.attachView(), Uri.fromFile(data), thumbImage);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                // The path is stored as the view's tag before the asynchronous thumbnail load
                // starts for the same path.
                thumbImage.setTag(data.getPath());
                myVideoThumbLoader.showThumbByAsynctack(data.getPath(), thumbImage);
                // The listener is replaced on every bind, so a recycled row reports the file and
                // position it currently shows.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) onItemClick.onItemClick(data, position);
                    }
                });
            } catch (Exception e) {
                // Any failure is only logged, which can leave the row partly filled.
                LogUtil.e("VideoUploadAdapter.java", "setData(行数：81)-->>[data, position]" + e);
            }
        }
    }

}
