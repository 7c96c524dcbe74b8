/*
 * Shows a plain album list with a head row for creating an album and hands taps to an injected
 * presenter, which reports back through the refresh and load-more callbacks. setupInjector needs
 * frefreshLayout to be bound already, and initData needs injection done first because it uses the
 * adapter and presenter at once. Unlike AlbumActivity it has no delete, long-press or add-photo
 * actions, and only bus stream 15 triggers a reload.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAlbumListComponent;
import com.example.feng.mylovelookbaby.inject.module.AlbumListModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumListPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.AlbumListAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 相册列表；
 */

public class AlbumListActivity extends BaseActivity implements AlbumListContract.View {
    @Inject
    AlbumListPresenter presenter;
    @Inject
    AlbumListAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    /**
     * Row inside the head view, looked up in initData because it is not part of the activity
     * layout.
     */
    LinearLayout newAlbumBtn;
    @Override
    protected void setupInjector() {
        DaggerAlbumListComponent.builder()
                .albumListModule(new AlbumListModule(this,frefreshLayout))
                .build().inject(this);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_album_list;
    }

    @Override
    protected void initData() {

        titleTv.setText("相册");


        // Inflated without a parent and added with addHeaderView, so it sits above the album rows.
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.item_album_list_head,null,false);
        newAlbumBtn = headView.findViewById(R.id.item_btn);
        // A null album with -1 is the new-album case; the row tap below sends a real album and its
        // index to the same method.
        newAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新建相册；
                presenter.loadItemAlbum(null,-1);
            }
        });
        adapter.setOnItemClick(new AlbumListAdapter.OnItemClick() {
            @Override
            public void onItemClick(AlbumInfo info, int position) {
                //跳转到详情；
                presenter.loadItemAlbum(info,position);
            }
        });
        adapter.addHeaderView(headView);
        presenter.initData();//初始化，获取数据；

        // Code-15 events reload from the first page; the subscription is bound to this activity's
        // lifecycle.
        RxBus.getDefault().toObservableWithCode(15
                ,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        //刷新相册；
                        presenter.getData(true);
                    }
                });
    }

    /**
     * Only the back button is bound, so the switch has a single case.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }

    @Override
    public void refreshSuccess(List<AlbumInfo> albumList) {
        // Stops the refresh indicator and replaces all rows; exceptions are only logged.
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(albumList);
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "refreshSuccess(行数：79)-->>[albumList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<AlbumInfo> albumList) {
        try {
        // Null or empty pages add nothing, and the no-more footer is shown after every page.
        if (null != albumList && albumList.size() > 0) {
            adapter.addData(albumList);
        }
        adapter.showLoadMoreNone();
    } catch (Exception e) {
        LogUtil.e("AlbumListActivity.java", "loadMoreSuccess(行数：89)-->>[albumList]" + e);
    }
    }

    @Override
    public void refreshFaild(String error) {
        // Reports the error in a snack bar and ends the refresh indicator.
        try {
            showSnackBar(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "refreshFaild(行数：99)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        // Marks the load-more footer as failed after showing the message.
        try {
            showSnackBar(error);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("AlbumListActivity.java", "loadMoreFaild(行数：109)-->>[error]" + e);
        }
    }
}
