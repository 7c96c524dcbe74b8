/*
 * Shows album entries as list rows. initViewHolder creates an AlbumHolder for each row, whose
 * views are bound from item_album_list. setData fills those views from one AlbumInfo and routes a
 * tap on the row button to the listener given through setOnItemClick. The activity passed to the
 * constructor serves as the context for image loading. The listener field is read at click time,
 * so a later setOnItemClick call also applies to rows already shown.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AlbumListAdapter extends BaseAdapter<AlbumInfo> {
    private OnItemClick onItemClick;
    private BaseActivity activity;

    public AlbumListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<AlbumInfo> initViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new AlbumHolder(parent, viewType);
        return holder;
    }

    class AlbumHolder extends BaseViewHolder<AlbumInfo> {

        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.album_name_tv)
        TextView albumNameTv;
        @BindView(R.id.album_number_tv)
        TextView albumNumberTv;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public AlbumHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_album_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final AlbumInfo data, final int position) {
            try {
                // An empty image list shows a zero count and a gray background without loading
                // anything. Otherwise the count is the list size, so three images show "3", and
                // the first image's address, appended to a fixed base path, is loaded as the
                // cover.
                if(MyCommonUtil.isEmpty(data.getImages())) {
                    albumNumberTv.setText("0张");
                    bgImage.setImageResource(R.color.gray);
                }else {
                    albumNumberTv.setText(data.getImages().size() +"");
                    ShowImageUtil.showNomalImage(activity, "http://203.0.113.13:9012/app/schoolAlbum/"+data.getImages().get(0).getImageAddress(), bgImage);
                }
                albumNameTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick != null)
                            onItemClick.onItemClick(data, position);
                    }
                });
            } catch (Exception e) {
                // Any exception while filling the row, such as one from a null data item, is
                // logged and swallowed, which can leave the row partly filled.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>"+ "[data, position]" +e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(AlbumInfo info, int pos);
    }
}
