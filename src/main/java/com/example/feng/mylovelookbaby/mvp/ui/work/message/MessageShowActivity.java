/*
 * Shows one message passed in by the starting Activity, lets the user go back or switch to a reply
 * screen, and fills its list from the presenter. setupInjector builds the Dagger component from
 * this Activity and the bound refresh layout. initData reads the Intent extras, seeds the adapter
 * with the passed message and starts presenter.initData, and the presenter reports back through
 * getDataSuccess. Clicks on the three bound buttons all arrive in onViewClicked.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageShowComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageShowActivity extends BaseActivity implements MessageShowContract.View {

  @BindView(R.id.title_tv) TextView titleTv;
  @BindView(R.id.back_btn) ImageView backBtn;
  @BindView(R.id.reply_tv) TextView replyTv;
  @BindView(R.id.send_btn) TextView sendBtn;
  @BindView(R.id.tool_bar) RelativeLayout toolBar;
  @BindView(R.id.bottom_bar) LinearLayout bottomBar;
  @BindView(R.id.frefresh_layout) FRefreshLayout frefreshLayout;

  @Inject
  MessageShowContract.Presenter presenter;
  @Inject
  MessageShowAdapter adapter;
  @Inject
  FRefreshManager fRefreshManager;

  MessageInfo tempMessageInfo; // 上个Activity传递的消息对象
  boolean isReplyEnable = false; //是否允许回复

  /**
   * Holds the passed message's sender as a User after send_btn is clicked; it is cleared first, so
   * in this class it holds one entry after each click.
   */
  List<User> userList = new ArrayList<>();

  @Override
  protected int setRootViewId() {
    return R.layout.activity_message_show;
  }

  @Override
  public void initData() {
    // A failure here, such as an extra that is not a MessageInfo, is only logged, and the steps
    // after it are skipped, so the bottom bar and the presenter call may not run.
    try {
      tempMessageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");

      Intent intent = getIntent();
      isReplyEnable = intent.getBooleanExtra("isReplyEnable", false);

      // Without a passed message the title falls back to a fixed mailbox label and nothing is
      // added to the adapter.
      if (tempMessageInfo!=null){
        titleTv.setText(MyCommonUtil.getTextString(tempMessageInfo.getSendUserName()));
        adapter.addData(tempMessageInfo);
      }else {
        titleTv.setText("我的信箱");
      }

      // Reply controls show only when the caller set isReplyEnable; the default is false, so they
      // stay hidden when the extra is absent.
      bottomBar.setVisibility(isReplyEnable?View.VISIBLE:View.GONE);
      presenter.initData();

    }catch (Exception e){
      LogUtil.e("MessageShowActivity.java","initData(行数：91)-->>[]"+e);
    }
  }

  @Override
  protected void setupInjector() {
    // frefreshLayout is handed to the module here, so the view must already be bound when this
    // runs or the module receives null.
    DaggerMessageShowComponent.builder()
        .messageShowModule(new MessageShowModule(this,frefreshLayout))
        .build()
        .inject(this);
  }

  @Override
  public void getDataSuccess(List<MessageInfo> infoList) {
    adapter.setNewData(infoList);
  }


  @OnClick({R.id.back_btn, R.id.reply_tv,R.id.send_btn})
  public void onViewClicked(View view) {
    hideKeyboard(view);
    switch (view.getId()) {
      case R.id.back_btn: //返回
        finishActivity();
        break;
      case R.id.reply_tv: //回复

        Bundle bundle = new Bundle();
        if (tempMessageInfo!=null){
          bundle.putSerializable("messageInfo",tempMessageInfo);
        }
        openActivity(MessageSendActivity.class,bundle);
        // This Activity finishes after opening the reply screen, so pressing back there does not
        // return here.
        finish();

        break;
      case R.id.send_btn:
        // With no passed message there is no sender to address, so the click does nothing further.
        if (tempMessageInfo==null){
          return;
        }
        userList.clear();
        User user = new User();
        user.setId(tempMessageInfo.getSendUserId()+"");
        user.setUserName(tempMessageInfo.getSendUserName());
        userList.add(user);
        break;
    }
  }

  public String getSelectUser(List<String> userNameList) { //获取已经选择的阅读用户ID
    // Appends every name followed by a comma and then drops the last comma, e.g. ["a", "b"] gives
    // "a,b," then "a,b". An empty list returns an empty string, and a null list is caught, logged
    // and also yields an empty string.
    StringBuilder temp = new StringBuilder();
    try{
      for (int i = 0; i < userNameList.size(); i++) {
        temp.append(userNameList.get(i) + ",");
      }
      //去除字符串尾部分","
      if (temp.length() > 0)
        temp.deleteCharAt(temp.length() - 1);

    }catch (Exception e){
      LogUtil.e("MessageSendPresenter.java","getBabyId(行数：96)-->>[temp]"+e);
    }
    return temp+"";
  }

  @Override
  public void readSuccess(MessageInfo messageInfo,int position) {
  }

  @Override
  public void deleteSuccess(MessageInfo messageInfo,int position) {
  }

}
