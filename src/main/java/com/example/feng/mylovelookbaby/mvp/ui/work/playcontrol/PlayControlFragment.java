/*
 * Shows a grid of video channels as a Fragment in an MVP split, with Dagger supplying the
 * presenter, adapter, layout manager and refresh manager. initData wires the adapter callbacks,
 * two RxBus subscriptions and the first load. The presenter answers through refreshSuccess,
 * refreshFaild, getPlayUrlSuccess and setIsOpenSuccess, which update the adapter or open the
 * player screen. Schedule entries arriving on the bus with code 202 are merged into the adapter's
 * VideoInfo list by position, and a code-214 event triggers a reload. Renaming opens InputActivity
 * for a result, and preEdit and preInfo hold the edited row until onActivityResult writes the new
 * name into both.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayControlComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.NewVideoActivity;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayControlFragment extends BaseFragment implements PlayControlContract.View {

    /**
     * Request code passed to startActivityForResult for the rename screen and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CHANGE_CHANNEL_NAME = 200;
    @Inject
    PlayControlContract.Presenter presenter;
    @Inject
    PlayControlAdapter adapter;
    @Inject
    MyGridLayoutManager myGridLayoutManager;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Read from the hosting activity's intent in initData; it is null when that intent carries no
     * "classId" extra.
     */
    String classId;

    private List<VideoInfo> mdata = null;

    @Override
    protected int initView() {
        return R.layout.fragment_play_control;
    }

    @Override
    protected void setupInjector() {
        DaggerPlayControlComponent.builder()
                .playControlModule(new PlayControlModule(this,frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return true;
    }

    /**
     * Runs in a fixed order: adapter callbacks, then both bus subscriptions, then the progress
     * view and presenter.initData(). One catch covers the whole body, so an exception part-way is
     * logged and the remaining steps are skipped without crashing the screen.
     */
    @Override
    public void initData() {
        try {
            //自定控件的点击事件
            adapter.setOnItemClick(new PlayControlAdapter.OnItemClick() {
                @Override
                public void onItemClick(VideoInfo videoInfo, int position) { //播放
                    try {
                        // A null item is ignored. Only type 1 items ask the presenter for a play
                        // URL, and any other type gets a short toast saying the device is offline.
                        if (videoInfo != null) {
                            if(videoInfo.getType() == 1){
                                presenter.getPlayUrl(videoInfo,position);
                            }else{
                                Toast.makeText(getActivity(), "设备不在线", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("111", "onItemClick: "+e );
                    }
                }

                @Override
                public void onSetOpenTimeClick(VideoInfo videoInfo, int position) {//定时时间
                    // The row is redrawn later in setIsOpenSuccess, using the same position.
                    presenter.setIsOpen(videoInfo,position);
                }

                @Override
                public void onJoinClassClick(VideoInfo videoInfo, int position) {
                    // Opens the class list for this device, passing the item under the "videoInfo"
                    // key.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoInfo",videoInfo);
                    openActivity(VideoClassListActivity.class,bundle);
                }

                @Override
                public void onEditChannelNameClick(VideoInfo videoInfo, int position,TextView view) {
                    // Keys are passed exactly as spelled. The current channel name goes in as the
                    // initial content, with a maximum of 20.
                    Bundle bundle = new Bundle();
                    bundle.putString("titile","修改名称");
                    bundle.putString("content",videoInfo.getChannelName());
                    bundle.putInt("maxNumber",20);
                    bundle.putSerializable("data",videoInfo);
                    Intent intent = new Intent(getContext(), InputActivity.class);
                    intent.putExtras(bundle);
                    //创建结果启动模式
                    startActivityForResult(intent, REQUEST_CHANGE_CHANNEL_NAME);
                    // Kept so onActivityResult can update both the row's TextView and its
                    // VideoInfo. A second edit started before the result arrives overwrites them.
                    preEdit = view;
                    preInfo = videoInfo;
                }
            });

            //定时设备接收广播
            Observable<PlayTimeSetData> observable = RxBus.getDefault().toObservableWithCode(202
                    , PlayTimeSetData.class);

            // Each code-202 event carries one schedule entry and the list position it belongs to.
            // The subscription is bound to the host activity's lifecycle.
            observable.compose(RxLifecycle.bind(getActivity()).<PlayTimeSetData>withObservable())
                    .subscribe(new Consumer<PlayTimeSetData>() {
                        @Override
                        public void accept(@NonNull PlayTimeSetData playTimeSetData) throws Exception {
                            try {
                                // The item is looked up by the event's position. If that index is
                                // outside the adapter's list, the exception is caught and logged
                                // and the event is dropped.
                                List<VideoManagerSwitch> videoManagerSwitchs = adapter.getData().get(playTimeSetData.getPosition()).getVideoManagerSwitch();
                                // An item with no schedule list yet gets a new list holding this
                                // entry; otherwise the entry is appended, so each event adds
                                // exactly one entry.
                                if(videoManagerSwitchs == null){
                                    List<VideoManagerSwitch> switchList = new ArrayList<>();
                                    switchList.add(playTimeSetData.getVideoManagerSwitch());
                                    adapter.getData().get(playTimeSetData.getPosition()).setVideoManagerSwitch(switchList);
                                }else{
                                    videoManagerSwitchs.add(playTimeSetData.getVideoManagerSwitch());
                                }

                            } catch (Exception e) {
                               LogUtil.e("PlayControlFragment.java","accept(行数：92)-->>[playTimeSetData]"+e);
                            }
                        }
                    });
            // Any String posted with code 214 reloads the list through presenter.getData(), and
            // the string's content is not read.
            Observable<String> obs = RxBus.getDefault().toObservableWithCode(214
                    , String.class);
            obs.compose(RxLifecycle.bind(getActivity()).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            presenter.getData();
                        }
                    });

           classId = getActivity().getIntent().getStringExtra("classId");

            // The progress view stays up until refreshSuccess calls stopProgress.
            frefreshLayout.showProgressView();
            //初始化数据
            presenter.initData();
        } catch (Exception e) {
            Log.e("111","PlayControlFragment.javainitData(行数：90)-->>[]"+e);
        }

    }

    /**
     * Each click flips prestatus between 1 and 2 and hands the new value to the adapter. For
     * example, the first click sends 2 and the second sends 1.
     */
    @OnClick(R.id.tv_contorl_all)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_contorl_all) {
            prestatus = (prestatus == 1) ? 2 : 1;
            adapter.openOrClosweAll(prestatus, new PlayControlAdapter.OnCloseOrOpenChangedListener() {//channel全开全关的回调
                @Override
                public void onChange() {
                    // Once the adapter reports the change, the list is reloaded from the presenter
                    // and redrawn.
                    presenter.getData();
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    //快速开启
    int prestatus = 1;
    TextView  preEdit;
    private VideoInfo preInfo;

    /**
     * Replaces the adapter's whole list with the loaded videos and ends both the progress view and
     * the pull-to-refresh animation. Errors are logged, not thrown.
     */
    @Override
    public void refreshSuccess(List<VideoInfo> videos) {
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            adapter.setNewData(videos);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java","refreshSuccess(行数：62)-->>[videos]"+e);
        }
    }

    /**
     * Shows the error text and stops the refresh animation, leaving the list already on screen
     * unchanged.
     */
    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();

        } catch (Exception e) {
            LogUtil.e("ClassVideoFragment.java","refreshFaild(行数：92)-->>[error]"+e);
        }
    }
    //跳转播放
    @Override
    public void getPlayUrlSuccess(VideoInfo videoInfo, int position, String playurl) {
        try {
            // Hands the item, its position and the play URL to NewVideoActivity, then swaps in the
            // centre fade animations for the transition.
            Bundle bundle = new Bundle();
            bundle.putSerializable("video",videoInfo);
            bundle.putSerializable("position",position);
            bundle.putSerializable("url",playurl);
            openActivity(NewVideoActivity.class,bundle);
            this.getActivity().overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);

        } catch (Exception e) {
            Log.e("111","PlayControlFragment--getPlayUrlSuccess:异常 "+e);
        }
    }

    @Override
    public void setIsOpenSuccess(VideoInfo videoInfo, int position) {
        try {
            // Redraws only the changed row, then confirms with a short toast.
            adapter.notifyItemChanged(position);
            showShortToast("修改成功");
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java","setIsOpenSuccess(行数：183)-->>[videoInfo, position]"+e);
        }

    }


    /**
     * activity上个页面返回的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only rename results with RESULT_OK are applied. The name in the "data" extra goes to
        // both the on-screen TextView and the stored VideoInfo, so the row shows it without a
        // reload.
        if (requestCode  == REQUEST_CHANGE_CHANNEL_NAME){
            if (resultCode == Activity.RESULT_OK){
                String content = data.getStringExtra("data");
                if (preEdit != null){
                    preEdit.setText(content);
                    preInfo.setChannelName(content);
                }
            }
        }
    }

}
