/*
 * Lists video devices in a refreshable layout, marks the ones already linked to a passed-in class
 * as selected, and returns the user's selection over the RxBus. setupInjector builds the Dagger
 * component that supplies the presenter, adapter, layout manager and refresh manager. initData
 * then reads the classinfo extra and asks the presenter to load. The presenter reports back
 * through the PlayControlContract.View callbacks: refreshSuccess pre-selects matching devices
 * before handing the list to the adapter. Submit posts the adapter's selected list with code 19
 * and then closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerDeviceListComponent;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 设备列表
 * <p>
 */

public class DeviceListActivity extends BaseActivity implements PlayControlContract.View {


    @Inject
    PlayControlContract.Presenter presenter;
    @Inject
    DeviceAdapter adapter;
    @Inject
    MyGridLayoutManager myGridLayoutManager;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;


    /**
     * Set from the classinfo extra; when the extra is absent it stays null, videos stays null and
     * nothing is pre-selected.
     */
    private ClassInfo classInfo;
    private List<VideoInfo> videos;

    @Override
    public void initData() {
        try {
            classInfo = (ClassInfo) getIntent().getSerializableExtra("classinfo");
            if (classInfo != null)
                videos = classInfo.getVideos();
            titleTv.setText("设备列表");
            frefreshLayout.showProgressView();
            presenter.initData();


        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "initData(行数：90)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module is built from this activity and frefreshLayout, so the layout field is read
        // at the moment injection runs.
        DaggerDeviceListComponent.builder().deviceListlModule(new DeviceListlModule(this, frefreshLayout))
                .build().inject(this);
    }


    @Override
    protected int setRootViewId() {
        return R.layout.activity_device_list;
    }


    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;

            case R.id.submit_btn:
                // Whatever the adapter reports as selected is posted as is with code 19, and then
                // the screen closes.
                List<VideoInfo> videoInfos = adapter.getSelectedList();
                RxBus.getDefault().postWithCode(19, videoInfos);

                finishActivity();
                break;


        }
    }


    @Override
    public void refreshSuccess(List<VideoInfo> videoInfos) {
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            // Number of videos already linked to the class, or zero when there are none.
            int item = videos != null ? videos.size() : 0;


            if (videoInfos != null) {
                int length = videoInfos.size();
                // Every linked video is compared with every loaded one. A loaded video is marked
                // selected when its channel id matches and it either has no service code or has
                // the same service code. For example, a loaded entry on channel A with an empty
                // service code matches any linked video on channel A.
                if (videos != null && item > 0)
                    for (int i = 0; i < item; i++)
                        for (int j = 0; j < length; j++) {
                            VideoInfo videoInfo = videoInfos.get(j);
                            VideoInfo videoInfo1 = videos.get(i);
                            if (videoInfo1.getChannelId().equals(videoInfo.getChannelId()))
                                if (TextUtils.isEmpty(videoInfo.getServiceCode()))
                                    videoInfo.isSelected = true;
                                else {
                                    if (videoInfo.getServiceCode().equals(videoInfo1.getServiceCode()))
                                        videoInfo.isSelected = true;
                                }
                        }
            }
            // Handed to the adapter only after the flags are set, so the selections show on first
            // display.
            adapter.setNewData(videoInfos);

        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshSuccess(行数：62)-->>[videos]" + e);
        }
    }


    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassVideoFragment.java", "refreshFaild(行数：92)-->>[error]" + e);
        }
    }

    @Override
    public void getPlayUrlSuccess(VideoInfo videoInfo, int postion, String url) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", videoInfo);
            // The int position is boxed to an Integer so it can be stored as a Serializable.
            bundle.putSerializable("position", postion);
            bundle.putSerializable("url", url);
            openActivity(VideoPlayActivity.class, bundle);
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "getPlayUrlSuccess(行数：151)-->>[videoInfo, position, url]" + e);
        }
    }

    @Override
    public void setIsOpenSuccess(VideoInfo videoInfo, int postion) {
        try {
            // Only the changed row is redrawn, not the whole list.
            adapter.notifyItemChanged(postion);
            showShortToast("修改成功");
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "setIsOpenSuccess(行数：183)-->>[videoInfo, position]" + e);

        }
    }
}
