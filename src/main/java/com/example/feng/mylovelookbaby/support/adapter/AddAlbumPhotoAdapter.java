/*
 * Binds a grid of picked images for a post: slot 0 is always the add tile, and later slots show
 * local images with a delete badge. Taps are forwarded to an optional OnItemClick set by the host,
 * which decides how to change the list. The adapter itself never adds or removes items.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * 上传照片(发布动态)的九宫格：第0个是添加按钮(空的ImageItem)，其余是选中的本地图片，右上角点击删除
 */
public class AddAlbumPhotoAdapter extends BaseAdapter<ImageItem> {

    private Activity activity;
    private OnItemClick onItemClick;

    public AddAlbumPhotoAdapter(Activity activity) {
        // Kept only so it can be passed to ShowImageUtil when each picked image is loaded.
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ImageItem> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<ImageItem> {
        ImageView selectImage;
        ImageView deleteLabel;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_show_album);
            selectImage = (ImageView) itemView.findViewById(R.id.select_image);
            deleteLabel = (ImageView) itemView.findViewById(R.id.delete_label);
        }

        @Override
        public void setData(final ImageItem data, final int position) {
            try {
                // The position, not the data, selects the add tile, so the list must hold a
                // placeholder item at index 0. Without it, the first picked image would be hidden
                // behind the add button.
                if (position == 0) {
                    //添加图片
                    deleteLabel.setVisibility(View.GONE);
                    selectImage.setImageResource(R.drawable.ic_add);
                    selectImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                onItemClick.onSelectClick();
                            }
                        }
                    });
                } else {
                    deleteLabel.setVisibility(View.VISIBLE);
                    deleteLabel.setImageResource(R.mipmap.ic_close);
                    ShowImageUtil.showNomalImage(activity, data.path, selectImage);
                    // Holders are recycled, so a view that once held the add tile would keep its
                    // select listener without this reset.
                    selectImage.setOnClickListener(null);
                    deleteLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                // This passes the adapter index, which counts the add tile, so the
                                // first picked image arrives as 1.
                                onItemClick.onDeleteClick(data, position);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while binding is only logged, which leaves the row partly bound.
                LogUtil.e("AddAlbumPhotoAdapter.java", "setData(行数：75)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {
        void onDeleteClick(ImageItem data, int position);

        void onSelectClick();
    }
}
