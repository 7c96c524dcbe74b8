/*
 * Lists ClassNewsInfo posts through the BaseAdapter library, with one ClassNewsHolder per row
 * built by initViewHolder. setData fills the row with the poster's head image, a display name, the
 * creation time, the text and a grid of attached pictures. Taps on the row and on its delete
 * button go to the listener from setOnItemClick. The BaseView passed to the constructor supplies
 * the activity used to load the head image.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.NineGridView;
import com.example.uilibrary.ninergridview.NineGridViewClickAdapter;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.StringUtil;

import java.util.ArrayList;

public class SchoolNewsAdapter extends BaseAdapter<ClassNewsInfo> {
    /**
     * Used to reach the host activity through attachView when head images load.
     */
    private BaseView baseView;
    private OnItemClick onItemClick;

    public interface OnItemClick{
        void onItemClick(ClassNewsInfo data, int position);
        void onDeleteClick(ClassNewsInfo data, int posititon);
    }

    public SchoolNewsAdapter(BaseView baseView){
        this.baseView = baseView;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassNewsInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ClassNewsHolder(parent, viewType);
    }

    public class ClassNewsHolder extends BaseViewHolder<ClassNewsInfo>{
        @BindView(R.id.head_image)
        ImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.nine_grid)
        NineGridView nineGrid;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        /**
         * The type argument is not used, so every row gets the same layout with no extra margin.
         */
        public ClassNewsHolder(ViewGroup parent, int type) {
            super(parent, R.layout.item_school_news);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final ClassNewsInfo data, final int position) {
            try {
                contentTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                // The cast requires attachView to return a BaseActivity. Any other object throws,
                // the catch below handles it, and only the content text will have been set.
                ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView()
                        , "http://203.0.113.13:9012/macs_kindy/teacher/" + data.getUserIcon()
                        , headImage);
                // When the user name is empty, the phone number is shown instead after passing
                // through StringUtil.hidePhone.
                nameTv.setText(MyCommonUtil.isEmpty(data.getUserName()) ? StringUtil.hidePhone(data.getPhone()): data.getUserName());
                createTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                ArrayList<ImageInfo> list = new ArrayList<>();
                // A null or empty image list gives an empty grid.
                for (int i = 0; data.getImages() != null && i < data.getImages().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    // The thumbnail and the large image use the same address, so opening a picture
                    // loads the same file the grid shows.
                    imageInfo.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/schoolGroup/"+data.getImages().get(i).getImageAddress());
                    imageInfo.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/schoolGroup/"+data.getImages().get(i).getImageAddress());
                    list.add(imageInfo);
                }
                // A new grid adapter is built on each bind, so a recycled row never keeps pictures
                // from its earlier post.
                nineGrid.setAdapter(new NineGridViewClickAdapter(getContext(), list));

                // Both listeners are replaced on every bind and read onItemClick only when tapped,
                // so a listener set after binding still receives the taps.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });

            } catch (Exception e) {
                LogUtil.e("ClassNewsAdapter.java", "setData(行数：" + 79+ ")-->>[data, position]" + e);
            }


        }
    }
}
