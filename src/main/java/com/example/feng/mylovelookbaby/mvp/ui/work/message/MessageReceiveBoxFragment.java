/*
 * Shows received messages in a refreshable list and acts as the view that a MessageContract
 * presenter reports back to. Dagger fills the adapter, presenter and refresh manager in
 * setupInjector, and the module is given the already bound FRefreshLayout. initData wires item
 * clicks and then asks the presenter for the first data. Tapping an item sends a read request only
 * when its unread marker is showing, then opens MessageShowActivity with replying enabled; delete
 * clicks go to the presenter. The presenter's success and failure callbacks update the adapter,
 * end the refresh and show errors.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessageReceiveBoxComponent;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class MessageReceiveBoxFragment extends BaseFragment implements MessageContract.View {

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

                // Looks up the on-screen holder for the tapped row so its marker can be checked
                // and hidden directly; the marker's visibility alone decides whether a read
                // request is sent, so a row already shown as read sends nothing.
                MessageAdapter.Holder holder =(MessageAdapter.Holder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
                if (holder.logoTv.getVisibility()==View.VISIBLE){
                    presenter.read(messageInfo,position);
                    // Hiding the marker right after the request means a second tap on the same row
                    // skips the read call even before readSuccess arrives.
                    holder.logoTv.setVisibility(View.GONE);
                }
                Bundle bundle=new Bundle();
                // MessageShowActivity gets the message with a true reply flag; the sent-box
                // fragment passes false under the same key.
                bundle.putSerializable("isReplyEnable",true);
                bundle.putSerializable("messageInfo",messageInfo);
                openActivity(MessageShowActivity.class,bundle);
            }

            @Override
            public void onDeleteClick(MessageInfo messageInfo, int position) {
                presenter.delete(messageInfo, position);
            }

        });


    presenter.initData();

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
        // The module receives the current value of frefreshLayout, so the view must already be
        // bound when this runs or the module gets null.
        DaggerMessageReceiveBoxComponent.builder()
                .messageReceiveBoxModule(new MessageReceiveBoxModule(this, frefreshLayout))
                .build().inject(this);
    }

    @Override
    public void readSuccess(MessageInfo messageInfo,int position) {
        // Sets the stored item at the same position to state 1 without notifying the adapter,
        // since the marker was already hidden in onItemClick.
        adapter.getData().get(position).setState(1);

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
            // A refresh replaces the whole list, while loadMoreSuccess appends; an exception from
            // the adapter is logged, not thrown.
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
            // Calls showLoadMoreNone before appending the new page to the end of the current data.
            adapter.showLoadMoreNone();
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
            // Ends the refresh state after showing the error, the same way the load-more failure
            // does.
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
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java",
                    "loadMoreFaild(行数：127)-->>[error]" + e);
        }
    }



}
