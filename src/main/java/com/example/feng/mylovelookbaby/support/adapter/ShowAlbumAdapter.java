/*
 * Shows album pictures in rows whose height follows the screen width. Each picture is loaded from
 * a fixed server path with the item's image address appended. One flag, isDeleteEnable, is shared
 * by all rows and read at tap time; it decides whether a tap is reported as a delete or a select.
 * A long press goes to onLongClick. Each row's delete marker is shown only when that item's
 * isSelect is true.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

public class ShowAlbumAdapter extends BaseAdapter<AlbumInfo.ImageInfo> {
    /**
     * Changing this flag does not redraw any rows. It only changes what the next tap reports,
     * while the delete markers still follow each item's isSelect.
     */
    private boolean isDeleteEnable = false;
    private OnItemClick onItemClick;
    private Activity activity;

    public ShowAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public boolean isDeleteEnable() {
        return isDeleteEnable;
    }

    public void setDeleteEnable(boolean deleteEnable) {
        isDeleteEnable = deleteEnable;
    }

    @Override
    public BaseViewHolder<AlbumInfo.ImageInfo> initViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShowAlbumViewHolder(viewGroup, viewType);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ShowAlbumViewHolder extends BaseViewHolder<AlbumInfo.ImageInfo> {
        @BindView(R.id.select_image)
        ImageView selectImage;
        @BindView(R.id.delete_label)
        ImageView deleteLabel;


        public ShowAlbumViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_show_album);
            ButterKnife.bind(this, itemView);
            ViewGroup lp = (ViewGroup) itemView;
            final int SCREEN_WIDTH = getContext().getResources().getDisplayMetrics().widthPixels;
            // each item is a third of the screen width high
            int height = SCREEN_WIDTH * 1 / 3 - 10;
            lp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public void setData(final AlbumInfo.ImageInfo data, final int position) {
            // Any failure while binding, such as a null item, is only logged and leaves the row
            // with whatever an earlier binding set.
            try {
                deleteLabel.setVisibility(data.isSelect ? View.VISIBLE : View.GONE);
                ShowImageUtil.showNomalImage(activity, "http://203.0.113.10:9012/macs_kindy/schoolAlbum/" + data.getImageAddress(), selectImage);
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            if (isDeleteEnable) {

                                onItemClick.onDeleteClick(data, position);
                            } else {

                                onItemClick.onSelectClick(data, position);
                            }
                        }
                    }
                });
                selectImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onLongClick(data, position);
                        }
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not also fire for it.
                        return true;
                    }
                });

            } catch (Exception e) {
                LogUtil.e("ShowAlbumAdapter.java", "setData(行数：66)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onSelectClick(AlbumInfo.ImageInfo data, int position);

        void onDeleteClick(AlbumInfo.ImageInfo data, int position);

        void onLongClick(AlbumInfo.ImageInfo data, int position);
    }

}
