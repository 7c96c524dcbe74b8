/*
 * Lists notices with their title, formatted creation time and content, each row sitting in a swipe
 * menu that reveals a delete button. Tapping delete opens a confirmation dialog on the activity
 * behind viewUI. Dismissing the dialog closes the swipe menu again, while confirming it passes the
 * notice and its position to the listener set through setOnItemClickListener. The base adapter
 * drives row creation through initViewHolder and filling through the holder's setData.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class NoticeAdapter extends BaseAdapter<NoticeInfo>{

    /**
     * Supplies the host for the confirmation dialog; attachView's result is cast to Activity, so
     * it must return one.
     */
    private BaseView viewUI;

    public NoticeAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<NoticeInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built the same way whatever getItemType returns.
        return new Holder(parent,viewType);
    }

    class Holder extends BaseViewHolder<NoticeInfo>{

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.delete_btn)
        Button deleteBtn;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipMenu;

        public Holder(ViewGroup parent, int viewType) {
            // The superclass inflates item_notice into itemView, and the bind must follow so that
            // the fields are set before setData runs.
            super(parent, R.layout.item_notice);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(NoticeInfo data, int position) {
            try {
                // The creation time is formatted through DateUtil.getMillon, while title and
                // content pass through getTextString before display.
                timeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                titleTv.setText(MyCommonUtil.getTextString(data.getTitle()));
                contentTv.setText(MyCommonUtil.getTextString(data.getContent()));
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, tapping delete does nothing at all, not even
                        // showing the dialog.
                        if(onItemClickListener!=null){
                            new ShowDialogUtil((Activity) viewUI.attachView()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDissmissListener() {
                                    swipMenu.quickClose();
                                }
                            }, new OnDialogSelectListener.OnSubmitListener() {
                                        @Override
                                        public void onSubmitListener() {
                                            // The position passed is the one setData received when
                                            // this row was last bound, not looked up again at
                                            // confirm time.
                                            onItemClickListener.onDeleteListener(data,position);
                                        }
                                    });
                        }
                    }
                });
            } catch (Exception e) {
                // A failure while filling the row is logged, and the views keep whatever the
                // recycled row showed before.
                LogUtil.e("HealthRecordAdapter.java", "setData(行数：117)-->>[data, position]" + e);
            }
        }
    }
    public interface OnItemClickListener {
        void onDeleteListener(NoticeInfo noticeInfo, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemType(int position) {
        // Position 0 reports type 1 and every other position reports type 0. initViewHolder builds
        // the same holder for both types.
        if(position==0)return 1;
        return 0;
    }
}
