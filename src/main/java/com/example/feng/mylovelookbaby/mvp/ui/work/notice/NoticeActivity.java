/*
 * Runs the class-notice screen as the view side of NoticeContract. It receives an injected
 * presenter, adapter and refresh manager, asks the presenter for data at start, and turns the
 * presenter's callbacks into list updates and messages. Delete requests from the adapter and new
 * notices from the two input fields go to the presenter. On success a row is removed, or the list
 * is requested again. Each callback catches and logs any exception, so a failing UI step only
 * writes a log line.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerNoticeComponent;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 通知公告：当前班级的通知列表(下拉刷新、上拉加载、侧滑删除)，底部输入标题和内容发布新通知
 */
public class NoticeActivity extends BaseActivity implements NoticeContract.View {

    /**
     * View fields are filled by view binding and must not be private, because the binder assigns
     * them directly.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.send_btn)
    TextView sendBtn;

    /**
     * Null until setupInjector runs inject(this). The methods below assume injection has already
     * happened.
     */
    @Inject
    NoticeContract.Presenter presenter;
    @Inject
    NoticeAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void setupInjector() {
        // frefreshLayout is passed into NoticeModule as its current value. If it has not been
        // bound yet, the module receives null.
        DaggerNoticeComponent.builder()
                .noticeModule(new NoticeModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        try {
            titleTv.setText("通知公告");
            // The adapter reports a confirmed delete with the notice and its row index. Both are
            // handed on so deleteSuccess can later remove that same row.
            adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                @Override
                public void onDeleteListener(NoticeInfo noticeInfo, int position) {
                    //确定删除
                    presenter.delete(noticeInfo, position);
                }
            });
            presenter.initData();//初始化，获取数据
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "initData(行数：72)-->>[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn://返回
                finishActivity();
                break;
            case R.id.send_btn://发布通知
                String title = titleEdit.getText().toString().trim();
                String content = contentEdit.getText().toString().trim();
                // Both inputs are trimmed first, so input made only of spaces counts as empty,
                // shows the toast and never reaches the presenter.
                if (MyCommonUtil.isEmpty(title) || MyCommonUtil.isEmpty(content)) {
                    showShortToast(R.string.error_input_empty);
                    return;
                }
                // The fields are not cleared here; addSuccess clears them once the presenter
                // reports success.
                presenter.add(title, content);
                break;
        }
    }

    @Override
    public void refreshSuccess(List<NoticeInfo> noticeList) {
        try {
            // Stops the refresh indicator first, then replaces every row with the new list.
            fRefreshManager.refreshComplete();
            adapter.setNewData(noticeList);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "refreshSuccess(行数：106)-->>[noticeList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<NoticeInfo> noticeList) {
        try {
            // Appends only a non-empty page, so a null or empty page adds nothing.
            if (null != noticeList && noticeList.size() > 0) {
                adapter.addData(noticeList);
            }
            adapter.showLoadMoreNone();
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "loadMoreSuccess(行数：118)-->>[noticeList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // Shows the error as a toast and stops the refresh indicator so it does not keep
            // spinning.
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "refreshFaild(行数：128)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            // Load-more errors use a snackbar and the adapter's failed footer instead of a toast.
            showSnackBar(error);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "loadMoreFaild(行数：138)-->>[error]" + e);
        }
    }

    @Override
    public void deleteSuccess(NoticeInfo noticeInfo, int position) {
        try {
            // Hides the progress indicator, then removes the row at the position passed to
            // presenter.delete. That index must still match the adapter row when this runs.
            stopProgress();
            adapter.remove(position);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "deleteSuccess(行数：148)-->>[noticeInfo, position]" + e);
        }
    }

    @Override
    public void addSuccess(String title, String content) {
        try {
            showShortToast("发布成功");
            // The inputs are cleared before the reload, so a second tap on send finds them empty
            // and is refused until new text is typed.
            titleEdit.setText("");
            contentEdit.setText("");
            //重新获取列表，显示新发布的通知
            presenter.getData(true);
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "addSuccess(行数：161)-->>[title, content]" + e);
        }
    }
}
