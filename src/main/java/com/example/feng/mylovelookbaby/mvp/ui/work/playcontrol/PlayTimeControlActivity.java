/*
 * Lists the play-time schedule entries of one VideoInfo received through the intent and lets the
 * user add or delete them. initData seeds the adapter with the item's schedule list and routes
 * confirmed deletes to presenter.deleteTime. It also subscribes to code-202 bus events, so entries
 * saved on the add screen appear here. Adding opens PlayTimeSetlActivity with the item and its
 * position, and that screen opens straight away when the item has no entries. The presenter
 * answers through addTimeSuccess and deleteTimeSuccess, which stop the progress view and change
 * the adapter.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayTimeControlComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PlayTimeControlActivity extends BaseActivity implements PlayTimeControlContract.View {

    @Inject
    PlayTimeControlContract.Presenter presenter;
    @Inject
    PlayTimeControlAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Taken from the opening intent, where position defaults to 0 if the extra is missing. Both
     * values are forwarded unchanged to PlayTimeSetlActivity.
     */
    VideoInfo videoInfo;
    int           position;

    @Override
    public void initData() {

        try {
            titleTv.setText(R.string.play_time_control);
            videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
            position = getIntent().getIntExtra("position",0);
            // Without a "videoInfo" extra, videoInfo is null and this call throws. The catch below
            // then logs it, and the rest of setup is skipped.
            adapter.addData(videoInfo.getVideoManagerSwitch());

            adapter.setOnItemClick(new PlayTimeControlAdapter.OnItemClick() {

                @Override
                public void onDeleteClick(final VideoManagerSwitch v, final int position) {

                    // Deletion waits for a confirm dialog. Dismissing does nothing, and confirming
                    // passes the entry and its adapter position to the presenter.
                    new ShowDialogUtil(PlayTimeControlActivity.this)
                            .showDialog("您确定要删除？",new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDissmissListener() {

                                }
                            },new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    presenter.deleteTime(v,position);
                                }
                            });
                }

                @Override
                public void onItemClick(VideoManagerSwitch v, int position) {

                }

            });
            // PlayControlFragment listens on the same code 202 and appends the same entry to its
            // own item, so both screens receive each new schedule. This subscription is bound to
            // this activity's lifecycle.
            Observable<PlayTimeSetData> observable = RxBus.getDefault().toObservableWithCode(202
                    , PlayTimeSetData.class);


            observable.compose(RxLifecycle.bind(this).<PlayTimeSetData>withObservable())
                    .subscribe(new Consumer<PlayTimeSetData>() {
                        @Override
                        public void accept(@NonNull PlayTimeSetData playTimeSetData) throws Exception {
                            adapter.addData(playTimeSetData.getVideoManagerSwitch());
                        }
                    });

            presenter.initData();
            // When the schedule list is missing or empty, the add screen opens at once, after
            // presenter.initData() has run.
            if(MyCommonUtil.isEmpty(videoInfo.getVideoManagerSwitch())){
                Bundle bundle  = new Bundle();
                bundle.putSerializable("videoInfo",videoInfo);
                bundle.putInt("position",position);
                openActivity(PlayTimeSetlActivity.class,bundle);
            }
        } catch (Exception e) {
            LogUtil.e("PlayTimeControlActivity.java","initData(行数：86)-->>[]"+e);
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_control;
    }

    @Override
    protected void setupInjector() {
        DaggerPlayTimeControlComponent.builder()
                .playTimeControlModule(new PlayTimeControlModule(this,frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn: //添加
                // Uses the same bundle as the automatic open in initData, so both paths give
                // PlayTimeSetlActivity the same item and position.
                Bundle bundle  = new Bundle();
                bundle.putSerializable("videoInfo",videoInfo);
                bundle.putInt("position",position);
                openActivity(PlayTimeSetlActivity.class,bundle);
                break;
        }
    }

    @Override
    public void addTimeSuccess(VideoInfo videoInfo, VideoManagerSwitch videoManagerSwitch) {
        // Ends the progress view and appends the returned entry at the end of the list.
        stopProgress();
        adapter.addData(videoManagerSwitch);
    }

    @Override
    public void deleteTimeSuccess(VideoManagerSwitch videoManagerSwitch, int position) {
        stopProgress();
        // Removes by adapter position, so that position must still point at the same row when the
        // presenter answers.
        adapter.remove(position);
    }
}
