/*
 * Shows sent messages in a refreshable list, acting as the MessageContract view for a presenter
 * built by MessageSendBoxModule with the bound refresh layout. initData sets item handlers, shows
 * the layout's progress view, requests the first data, and subscribes to RxBus code 207 so a
 * successful send in MessageSendActivity triggers presenter.getData(true). Tapping an item opens
 * MessageShowActivity with replying disabled, and delete goes through the presenter. Read results
 * are ignored here, while refresh, load-more and delete callbacks update the adapter as in the
 * receive box.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageSendBoxComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MessageSendBoxFragment extends BaseFragment implements MessageContract.View {

    @Inject
    MessageAdapter                 adapter;
    @Inject
    MessageContract.Presenter      presenter;

    @Inject
    FRefreshManager                fRefreshManager;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout                 frefreshLayout;

    @Override
    protected void initData() {
        adapter.setOnItemClick(new MessageAdapter.OnItemClick() {
            @Override
            public void onItemClick(MessageInfo messageInfo, int position) {
                Bundle bundle=new Bundle();
                // Unlike the receive box, no read request is made and the reply flag is false.
                bundle.putSerializable("isReplyEnable",false);
                bundle.putSerializable("messageInfo",messageInfo);
                openActivity(MessageShowActivity.class,bundle);
            }

            @Override
            public void onDeleteClick(MessageInfo messageInfo, int position) {
                presenter.delete(messageInfo, position);
            }

        });
        // Shows the layout's progress view before the first request; the receive box does not do
        // this.
        frefreshLayout.showProgressView();
        presenter.initData();
        // The subscription is tied to this fragment's lifecycle through RxLifecycleCompact; the
        // posted string is ignored and only the event itself triggers a reload.
        RxBus.getDefault().toObservableWithCode(207, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        presenter.getData(true);
                    }
                });
    }




    @Override
    protected int initView() {
        return R.layout.fragment_messagebox;
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected void setupInjector() {
    // The module receives the current value of frefreshLayout, so the view must be bound before
    // this runs.
    DaggerMessageSendBoxComponent.builder()
        .messageSendBoxModule(new MessageSendBoxModule(this, frefreshLayout))
        .build().inject(this);
    }

    @Override
    public void readSuccess(MessageInfo messageInfo, int position) {

    }

    @Override
    public void deleteSuccess(MessageInfo messageInfo,int position) {
        stopProgress();
        // Removes the row at the position that was passed to presenter.delete.
        adapter.remove(position);
    }
    @Override
    public void refreshSuccess(List<MessageInfo> messageList) {
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            // Replaces all rows with the fresh list; an exception here is logged, not thrown.
            adapter.setNewData(messageList);

        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java",
                    "refreshSuccess(行数：104)-->>[messageList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<MessageInfo> messageList) {
        try {
            stopProgress();
            adapter.showLoadMoreNone();
            // Appends the page to the end of the current rows after calling showLoadMoreNone.
            adapter.addData(messageList);

        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java",
                    "refreshSuccess(行数：104)-->>[messageList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java",
                    "refreshFaild(行数：116)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            showSnackBar(error);
            // A load-more failure also ends the refresh state through refreshComplete, the same as
            // a refresh failure.
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java",
                    "loadMoreFaild(行数：127)-->>[error]" + e);
        }
    }



}
