/*
 * Shows MessageInfo items as swipeable rows for either the outbox or the inbox, chosen by the type
 * passed to the constructor. initViewHolder creates a Holder that inflates item_message, and the
 * holder's setData writes the sender or recipients, time, title and content into the row. Taps on
 * the row's right layout and confirmed deletes go to the single OnItemClick registered through
 * setOnItemClick. The current user is read from the LocalRepository once, in the constructor, and
 * decides whether an inbox message shows its unread marker.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MessageAdapter extends BaseAdapter<MessageInfo> {

    private BaseView viewUI;
    private OnItemClick onItemClick;
    /**
     * The value 1 selects the inbox rendering in setData, and any other value takes the outbox
     * branch.
     */
    private int type;  //0 发件箱  1 收件箱
    private User user;
    private LocalRepository localRepository;

    public MessageAdapter(BaseView viewUI,LocalRepository localRepository,int type){
        this.viewUI=viewUI;
        this.localRepository=localRepository;
        this.type=type;
        // The user is read only here, so a user stored in the repository later is not seen by this
        // adapter.
        user=localRepository.getUser();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives row taps and confirmed deletes; both callbacks get the item and the position that
     * was passed to setData.
     */
    public interface OnItemClick{
        void onItemClick(MessageInfo messageInfo,int pos);
        void onDeleteClick(MessageInfo messageInfo,int pos);
    }

    @Override
    public BaseViewHolder<MessageInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent,viewType);
    }

    @Override
    public int getItemType(int position) {
        // Position 0 reports type 1 and every other position reports type 0.
        return position ==0? 1:0;
    }

    public class Holder extends BaseViewHolder<MessageInfo>{

        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.logo_tv)
        public View logoTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.root)
        View root;
        @BindView(R.id.label)
        ImageView label;
        @BindView(R.id.delete_btn)
        Button deleteBtn;
        @BindView(R.id.rightlayout)
        LinearLayout rightlayout;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenu;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(MessageInfo data, int position) {
            try {
                // Every text, the marker and both listeners are reset first. If this holder is
                // bound again for another item, nothing from the previous message stays; for
                // example, the unread marker stays hidden unless this item turns it on.
                logoTv.setVisibility(View.GONE);
                nameTv.setText("");
                timeTv.setText("");
                titleTv.setText("");
                contentTv.setText("");
                rightlayout.setOnClickListener(null);
                deleteBtn.setOnClickListener(null);

                if(type==1){   // 收件箱
                    if(!MyCommonUtil.isEmpty(data.getReceivers())&&data.getReceivers().size()>0){   // 显示未读已读
                        // The first receiver's userId is converted to a string and compared with
                        // the current user's id, ignoring case. With user id "12", receiver 12 and
                        // state 0, the marker shows; with state 1 it stays hidden. With any other
                        // receiver it keeps the GONE set above.
                        if(user.getId().equalsIgnoreCase(data.getReceivers().get(0).getUserId()+"")){
                            logoTv.setVisibility(data.getReceivers().get(0).getState()==0? View.VISIBLE:View.GONE);
                        }
                    }
                    nameTv.setText("发件人："+MyCommonUtil.getTextString(data.getSendUserName()));
                }else {
                    StringBuilder stringBuilder=new StringBuilder();
                    if(!MyCommonUtil.isEmpty(data.getReceivers())){
                        for (int i = 0; i <data.getReceivers().size() ; i++) {
                            // Each name gets a trailing comma, so receivers A and B build "A,B,",
                            // and the check below trims that to "A,B". With no receivers the
                            // builder stays empty and nothing is removed.
                            stringBuilder.append(data.getReceivers().get(i).getUserName()+",");
                        }
                    }
                    if(stringBuilder.length()>0){   // 最后面的逗号去掉
                        stringBuilder.deleteCharAt(stringBuilder.length()-1);
                    }
                    nameTv.setText("收件人："+MyCommonUtil.getTextString(stringBuilder.toString()));
                }

                timeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                titleTv.setText(MyCommonUtil.getTextString(data.getName()));
                contentTv.setText(MyCommonUtil.getTextString(data.getContent()));

                rightlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick!=null){
                            onItemClick.onItemClick(data,position);
                        }
                    }
                });

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick!=null){
                            // The confirm dialog appears only when a listener is set, and
                            // attachView must return an Activity for this cast. Cancelling quickly
                            // closes the swipe menu; confirming passes the item and its bind-time
                            // position to onDeleteClick.
                            new ShowDialogUtil((Activity) viewUI.attachView()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDissmissListener() {
                                    swipeMenu.quickClose();
                                }
                            }, new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    onItemClick.onDeleteClick(data,position);
                                }
                            });
                        }
                    }
                });

            }catch (Exception e){
                // Any exception thrown while binding is logged and swallowed, so the row keeps
                // whatever was set before the step that failed.
                LogUtil.e("MessageAdapter.java","setData(行数：101)-->>[data, position]"+e);
            }
        }
    }
}
