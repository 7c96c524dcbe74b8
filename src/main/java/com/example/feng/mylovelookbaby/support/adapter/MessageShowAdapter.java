/*
 * Displays MessageInfo items as read-only cards that show the sender, recipients, time, title and
 * content. initViewHolder creates a Holder on item_message_show. The holder's setData fills the
 * card and passes a tap on the whole row to the OnItemClick set through setOnItemClick. The
 * current user is fetched once, in the constructor, and supplies the avatar shown on every card.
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
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class MessageShowAdapter extends BaseAdapter<MessageInfo> {

    private BaseView viewUI;
    private User user;
    private PreferencesUtil preferencesUtil;
    private OnItemClick onItemClick;

    public MessageShowAdapter(BaseView viewUI){
        this.viewUI=viewUI;
        preferencesUtil=new PreferencesUtil(viewUI.attachView());
        // getUser is called statically on PreferencesUtil, and the user is read only here, so
        // later changes to the stored user are not reflected.
        user=PreferencesUtil.getUser();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItemClick(MessageInfo messageInfo,int pos);
    }

    @Override
    public BaseViewHolder<MessageInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent,viewType);
    }

    @Override
    public int getItemType(int position) {
        return position ==0? 1:0;
    }

    class Holder extends BaseViewHolder<MessageInfo>{

        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.reciver_name_tv)
        TextView reciverNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message_show);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(MessageInfo data, int position) {
            try {
                // The avatar is loaded only when a user is present and has a non-empty teacher
                // icon. It comes from a fixed server path plus that icon name, with ic_parent_head
                // as the fallback; otherwise userImage is not touched during this bind.
                if(user!=null&&!MyCommonUtil.isEmpty(user.getTeacherIcon())){
                    String url= "http://203.0.113.10:9012/macs_kindy/teacher/"+user.getTeacherIcon();
                    ShowImageUtil.showImage((BaseActivity) viewUI.attachView(),true,url,userImage,R.mipmap.ic_parent_head);
                }

                StringBuilder stringBuilder=new StringBuilder();
                if(!MyCommonUtil.isEmpty(data.getReceivers())){
                    for (int i = 0; i <data.getReceivers().size() ; i++) {
                        // Names are joined the same way as in MessageAdapter: receivers A and B
                        // build "A,B,", and the trailing comma is removed to give "A,B".
                        stringBuilder.append(data.getReceivers().get(i).getUserName()+",");
                    }
                }
                if(stringBuilder.length()>0){   // 最后面的逗号去掉
                    stringBuilder.deleteCharAt(stringBuilder.length()-1);
                }
                reciverNameTv.setText("收件人："+MyCommonUtil.getTextString(stringBuilder.toString()));
                nameTv.setText("发件人："+MyCommonUtil.getTextString(data.getSendUserName()));
                timeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                titleTv.setText(MyCommonUtil.getTextString(data.getName()));
                contentTv.setText(MyCommonUtil.getTextString(data.getContent()));

                // The listener captures this bind's data and position, so the callback reports the
                // item as it was when the row was bound.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick!=null){
                            onItemClick.onItemClick(data,position);
                        }
                    }
                });

            }catch (Exception e){
                // Binding errors are logged and swallowed; views that were set before the failure
                // keep their new values.
                LogUtil.e("HealthRecordAdapter.java","setData(行数：117)-->>[data, position]"+e);
            }
        }
    }
}
