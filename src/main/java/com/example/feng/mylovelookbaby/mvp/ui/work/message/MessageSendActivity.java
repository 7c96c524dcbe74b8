/*
 * Composes and sends a message, either as a reply when a MessageInfo comes in the launching intent
 * or as a new message to users picked in MessagePersonListActivity. initData fills the form, hides
 * the picker for replies, and subscribes to RxBus code 205 to receive the chosen users into
 * userList and show their names. The send button checks title, content and recipient text, puts
 * the original sender into userList for replies, and hands the fields to presenter.reply. On
 * replySuccess it posts RxBus code 207, which MessageSendBoxFragment listens for to reload its
 * list, then closes.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageSendComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.SelectUser;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.other.MyTextNumberWatcher;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageSendActivity extends BaseActivity implements MessageSendContract.View{
    @Inject
    MessageSendContract.Presenter presenter;
    @BindView(R.id.back_btn)
    ImageView      backBtn;
    @BindView(R.id.title_tv)
    TextView       titleTv;
    @BindView(R.id.send_btn)
    TextView       sendBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.person_tv)
    TextView       personTv;
    @BindView(R.id.select_btn)
    ImageView      selectBtn;
    @BindView(R.id.title_edit)
    EditText       titleEdit;
    @BindView(R.id.content_edit)
    EditText       contentEdit;
    @BindView(R.id.content_number_edit)
    TextView       contentNumberEdit;
    /**
     * Non-null only in reply mode; it decides picker visibility, title locking and which
     * recipients are sent.
     */
    MessageInfo tempMessageInfo;
  /**
   * Recipients passed to presenter.reply, replaced by each RxBus selection, or cleared and
   * refilled with the sender in reply mode.
   */
  List<User> userList=new ArrayList<>();
    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.message);

            tempMessageInfo= (MessageInfo) getIntent().getSerializableExtra("messageInfo");
            if (tempMessageInfo!=null){
                personTv.setText(MyCommonUtil.getTextString(tempMessageInfo.getSendUserName()));
            }

            contentEdit.addTextChangedListener(new MyTextNumberWatcher(contentNumberEdit,200));
            // The picker is hidden in reply mode, so the sender shown in personTv cannot be
            // changed.
            selectBtn.setVisibility(tempMessageInfo==null?View.VISIBLE:View.GONE);
          // A reply with a name locks the title to that name; a MessageInfo without a name still
          // hides the picker but leaves the title empty and editable.
          if (tempMessageInfo != null && tempMessageInfo.getName() != null){
              titleEdit.setText(tempMessageInfo.getName());
              titleEdit.setFocusable(false);
              contentEdit.setHint("写下回复内容吧");
          }else {
              titleEdit.setText("");
              contentEdit.setText("");
          }
            presenter.initData();
            // Binding to this activity's lifecycle ends the subscription with the activity, and
            // results come on the main thread because they update personTv.
            RxBus.getDefault().toObservableWithCode(205, SelectUser.class)
                    .compose(RxLifecycle.bind(this).<SelectUser>withObservable())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SelectUser>() {
                        @Override
                        public void accept(@NonNull SelectUser selectUser) throws Exception {
                            if (selectUser!=null){
                                // A null or empty selection is ignored, keeping the recipients
                                // chosen before.
                                if (!MyCommonUtil.isEmpty(selectUser.userList)){
                                    userList=selectUser.userList;
                                    personTv.setText(MyCommonUtil.getTextString(getSelectString(userList)));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("MessageSendActivity.java", "initData(行数：95)-->>[]" + e);
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_send;
    }

    @Override
    protected void setupInjector() {

        DaggerMessageSendComponent.builder()
                .messageSendModule(new MessageSendModule(this))
                .build().inject(this);
    }

    @Override
    public void getDataSuccess(List<MessageInfo> tabList) {

    }

  @Override
  public void replySuccess() {
    // MessageSendBoxFragment reacts to code 207 by reloading; it does not read the string payload.
    RxBus.getDefault().postWithCode(207,"  fa");
    showShortToast("发送成功");
    finishActivity();
  }

  @OnClick({R.id.back_btn, R.id.send_btn,R.id.select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_btn:
                Bundle bundle=new Bundle();
                bundle.putBoolean("isSelect",true);
                openActivity(MessagePersonListActivity.class,bundle);
                break;
          case R.id.send_btn:
              // Checks run in the order title, content, recipient, and the first one
              // MyCommonUtil.isEmpty reports stops the send with a snackbar.
              if (MyCommonUtil.isEmpty(titleEdit)){
                  showSnackBar("请填写标题");
                  return;
              }
            if (MyCommonUtil.isEmpty(contentEdit)){
                showSnackBar("请填写内容");
                return;
            }
            if (MyCommonUtil.isEmpty(personTv)){
                showSnackBar("请选择收件人");
                return;
            }
            if (tempMessageInfo!=null){
              // In reply mode any picked users are dropped and the only recipient is the original
              // sender, whose id is turned into a string by concatenation.
              userList.clear();
              User user=new User();
              user.setId(""+tempMessageInfo.getSendUserId());
              user.setUserName(tempMessageInfo.getSendUserName());
              userList.add(user);
            }
            presenter.reply(MyCommonUtil.getTextString(titleEdit),MyCommonUtil.getTextString(contentEdit),userList);
            break;
        }
    }

  /**
   * Joins user names with commas and removes the trailing one, so names A and B give "A,B" and an
   * empty list gives ""; a failure mid-loop is logged and the partial text returned.
   */
  private String getSelectString(List<User> userList) {
    StringBuilder temp=new StringBuilder();
    try {
      for (int i = 0; i < userList.size(); i++) {
        temp.append(userList.get(i).getUserName()+",");
      }
      if (temp.length() > 0) {
        temp.deleteCharAt(temp.length() - 1);
      }
    } catch (Exception e) {
       LogUtil.e("StringUtil.java",
          "getSelectString(行数：571)-->>[temp]" + e);
    }
    return temp + "";
  }
}
