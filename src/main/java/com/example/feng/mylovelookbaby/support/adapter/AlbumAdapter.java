/*
 * Lists school album entries as cards whose height is two thirds of the screen width. Each card
 * shows how many images the album holds, the first image as background (or a fixed placeholder
 * when there are none), the album's info text and its creation time. Tap, long press and the
 * delete button are forwarded to an optional OnItemClick with the AlbumInfo and its position. The
 * BaseView passed to the constructor supplies, through attachView, the activity used to load the
 * background image.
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
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AlbumAdapter extends BaseAdapter<AlbumInfo> {

    /**
     * This is optional; while it is null, taps, long presses and delete clicks are ignored.
     */
    private OnItemClick onItemClick;

    /**
     * Its attachView() result is cast to BaseActivity when loading images, so it must return one;
     * otherwise the cast throws and the catch in setData logs it.
     */
    private BaseView viewUI;

    public AlbumAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<AlbumInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(parent, viewType);
    }

    class AlbumHolder extends BaseViewHolder<AlbumInfo> {

        @BindView(R.id.bg_image)
        ImageView bgImage;

        @BindView(R.id.photo_number_tv)
        TextView photoNumberTv;

        @BindView(R.id.album_name_tv)
        TextView albumNameTv;

        @BindView(R.id.album_create_time_tv)
        TextView albumCreateTimeTv;

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.delete_btn)
        TextView deleteBtn;

        public AlbumHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_album);
            ButterKnife.bind(this, itemView);
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            // Item height is two thirds of the screen width
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 2 / 3);
            // This replaces the layout params from the inflated row, so any height set in
            // item_album is overridden. A 1080 px wide screen gives 1080 * 2 / 3 = 720 px rows.
            itemView.setLayoutParams(ll);
        }

        @Override
        public void setData(AlbumInfo data, int position) {
            try {
                // A null or empty image list shows a count of 0 and the bundled placeholder, so no
                // network load is attempted.
                if (MyCommonUtil.isEmpty(data.getImages())) {
                    photoNumberTv.setText("0");
                    bgImage.setImageResource(R.mipmap.bg_record_head);
                } else {
                    photoNumberTv.setText(data.getImages().size() + "");
                    // The image URL is the fixed album base path with the first image's stored
                    // address appended; only that first image is loaded.
                    ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), "http://203.0.113.13:9012/macs_kindy/schoolAlbum/" + data.getImages().get(0).getImageAddress(), bgImage);
                }
                // This and the steps below run only if the image branch above did not throw. An
                // exception there skips the time, the name and all three listeners for this row.
                albumCreateTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                albumNameTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemLongClick(data, position);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
                // The delete button has its own listener, separate from the card's tap and long
                // press.
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(AlbumInfo albumInfo, int position);

        void onItemLongClick(AlbumInfo albumInfo, int position);

        void onDeleteClick(AlbumInfo albumInfo, int position);
    }

}
