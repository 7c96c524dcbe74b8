/*
 * Lists dishes with an image, a name and a per-dish count that the plus and minus buttons change
 * directly on the DishesInfo model. Row taps and long presses are forwarded to an optional
 * OnItemClickListener, but count changes are not. getSelectedList reads the counts back out and
 * turns every dish with a positive count into a JSON object that maps id to count.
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
import com.example.feng.mylovelookbaby.mvp.model.DishesInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import org.json.JSONObject;

public class DishesListAdapter extends BaseAdapter<DishesInfo> {

    /**
     * Supplies the activity that setData casts to BaseActivity for image loading.
     */
    private BaseView viewUI;

    public DishesListAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<DishesInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<DishesInfo> {
        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.dishes_name_tv)
        TextView dishesNameTv;
        @BindView(R.id.dishes_remove_btn)
        ImageView dishesRemoveBtn;
        @BindView(R.id.dishes_number_tv)
        TextView dishesNumberTv;
        @BindView(R.id.dishes_add_btn)
        ImageView dishesAddBtn;

        public Holder(ViewGroup parent, int type) {
            super(parent, R.layout.item_dishes);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final DishesInfo data, final int position) {
            // Any exception, such as a failed activity cast, is logged and the remaining steps of
            // this bind are skipped.
            try {
                ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(),
                        "http://203.0.113.1:9012/macs_kindy/menuImage/" + data.getImageAddress(),
                        dishesImage);
                dishesNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                // The count shown is always reloaded from the model, so a reused row reflects its
                // own dish.
                dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClickListener(data, position);
                    }
                });

                // Long press calls removeClick and returns true to consume the event, so the plain
                // click listener does not also fire. The view still consumes the press even when
                // no listener is set.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onItemClickListener != null)
                            onItemClickListener.removeClick(data, position);
                        return true;
                    }
                });

                dishesRemoveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The minus button stops at zero, so the count never goes negative. It
                        // updates only the model and the text, not the listener.
                        if (data.selectNumber == 0)
                            return;
                        data.selectNumber--;

                        dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));

                    }
                });

                dishesAddBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The plus button has no upper limit. Like the minus button, it changes
                        // only the model and the text.
                        data.selectNumber++;

                        dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));
                    }
                });
            } catch (Exception e) {
                LogUtil.e("AddressBookAdapter.java", "setData(行数：131)-->>[data, position]" + e);
            }


        }
    }

    /**
     * Optional. When it is null, taps and long presses do nothing beyond the count buttons.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(DishesInfo data, int position);

        void removeClick(DishesInfo data, int position);

        void addClick(DishesInfo data, int position);
    }

    /**
     * Builds the JSON from every dish with a count above zero, keyed by its id as a string. For
     * example, id 3 with count 2 plus id 5 with count 0 gives {"3":2}. With nothing chosen the
     * result is "{}". A repeated id keeps the last count put. If the loop throws, the partial
     * object is returned.
     */
    public String getSelectedList() {
        JSONObject json = new JSONObject();
        try {
            for (DishesInfo info : getData()) {
                if (info.selectNumber > 0)
                    json.put("" + info.getId(), info.selectNumber);
            }
        } catch (Exception e) {
            LogUtil.e("DishesListAdapter.java", "getSelectedList(行数：114)-->>[]" + e);
        }


        return MyCommonUtil.getTextString(json.toString());

    }

}
