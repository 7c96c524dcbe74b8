/*
 * Shows the menu entries of a RecipesInfo as a plain RecyclerView list. Data arrives through
 * setNewData or is emptied by clear, and both refresh the whole list. getItemCount and
 * onBindViewHolder read the same datas list. Each row shows an image loaded through ShowImageUtil
 * and the dish name with its count, and a tap is passed to the listener from setOnItemClick.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class RecipesListAdapter extends RecyclerView.Adapter<RecipesListAdapter.ListViewHolder>{

    BaseActivity baseActivity;

    /**
     * This is null until setNewData is called, and getItemCount reports 0 in that state.
     * setNewData keeps the caller's list itself and getDatas hands back the same object, so clear
     * empties the list the caller holds.
     */
    List<RecipesInfo.MenuInfo> datas;

    private OnItemClick onItemClick;

    public interface OnItemClick{
        void onItemClick(RecipesInfo.MenuInfo data, String name, int position);
        void onItemLongClick(RecipesInfo.MenuInfo data, String name, int position);
    }

    public RecipesListAdapter(BaseActivity baseActivity){
        this.baseActivity = baseActivity;
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public List<RecipesInfo.MenuInfo> getDatas() {
        return datas;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so layout params from the XML root are not
        // applied; the next lines set them instead.
        ViewGroup haibaoView = (ViewGroup) View.inflate(baseActivity, R.layout.item_recipes, null);
        // Row height scales with screen width: on a screen 1080 pixels wide it is 1080 / 5 + 30 =
        // 246 pixels.
        int height = baseActivity.getResources().getDisplayMetrics().widthPixels * 1 / 5 +30 ;
        haibaoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ListViewHolder(haibaoView);
    }


    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        try {
            // Exceptions from binding are logged, not thrown, so one bad entry does not stop the
            // list from showing.
            holder.setData(datas.get(position), position);
        }  catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "onBindViewHolder(行数：" + 60 + ")-->>[holder, position]" + e);
        }
    }

    public synchronized void setNewData(@Nullable List<RecipesInfo.MenuInfo> data) {
        try {
            // A null argument becomes an empty list, so after the first call clear and
            // getItemCount never see null here.
            datas = data == null ? new ArrayList<RecipesInfo.MenuInfo>() : data;
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "setNewData(行数：" + 74 + ")-->>[data]" + e);
        }
    }

    public synchronized void clear(){
        try {
            // When the list holds nothing it returns without a refresh; otherwise the same list
            // object is emptied rather than replaced.
            if (MyCommonUtil.isEmpty(datas))return;
            datas.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "setNewData(行数：" + 74 + ")-->>[data]" + e);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class ListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final RecipesInfo.MenuInfo data, final int position) {
            try {
                // The image path is a fixed server prefix followed by the menu's image address; a
                // null menu throws and is caught below.
                ShowImageUtil.showNomalImage(baseActivity, "http://203.0.113.13:9012/macs_kindy/menuImage/" + data.getMenu().getImageAddress(), thumbImage);
                // The text has the form name * count, so a dish with count 2 shows its name
                // followed by " * 2".
                nameTv.setText(data.getMenu().getName() +" * " +data.getMenuCount());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            // The name passed here is read back from nameTv, so it includes the "
                            // * count" suffix, not only the dish name.
                            onItemClick.onItemClick(data, MyCommonUtil.getTextString(nameTv), position);
                        }
                    }
                });

            } catch (Exception e) {
                LogUtil.e("RecipesListAdapter.java", "setData(行数：" + 100+ ")-->>[data, position]" + e);
            }


        }
    }
}
