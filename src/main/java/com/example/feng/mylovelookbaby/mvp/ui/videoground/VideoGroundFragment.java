/*
 * Shows one category's list of videos and opens a player screen when an item is tapped.
 * newInstance stores the category id in the arguments, onCreate reads it back, and setupInjector
 * hands it with the refresh layout to the injection module that supplies the presenter, adapter
 * and refresh manager. initData wires the item click and asks the presenter for the first load.
 * The presenter then answers through the refresh and load-more callbacks, which update the adapter
 * and end the refresh state.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.os.Bundle;

import butterknife.BindView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class VideoGroundFragment extends BaseFragment implements VideoGroundContract.View {

    @Inject
    VideoGroundContract.Presenter presenter;
    @Inject
    VideoGroundAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Category id sent to the presenter; it stays 0 when the fragment has no arguments.
     */
    public int typeId = 0;

    public static VideoGroundFragment newInstance(int typeId) {
        VideoGroundFragment fragment = new VideoGroundFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer here, which is why onCreate casts the value it reads back
        // to Integer.
        args.putSerializable("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Assumes the arguments came from newInstance: the cast value is unboxed, so non-null
            // arguments without the "typeId" key would fail here.
            typeId = (Integer) getArguments().getSerializable("typeId");
        }
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_video_ground;
    }

    @Override
    protected void initData() {
        // The progress view is shown before the first request, so it covers the list until a
        // result arrives.
        frefreshLayout.showProgressView();
        adapter.setOnItemClick(new VideoGroundAdapter.OnItemClick() {
            @Override
            public void onItemClick(VideoInfo videoInfo, int position) {
                Bundle bundle = new Bundle();
                // The play screen receives the tapped item and its adapter position under the keys
                // "video" and "position".
                bundle.putSerializable("video", videoInfo);
                bundle.putSerializable("position", position);
                openActivity(VideoGroundPlayActivity.class, bundle);
                // Replaces the default transition with a centered fade, and must follow
                // openActivity to apply to that launch.
                getActivity().overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
            }
        });

        // The category id read in onCreate selects which videos the presenter loads.
        presenter.getData(true, typeId);
    }

    @Override
    protected void setupInjector() {
        // The module receives this view, the bound refresh layout and typeId, so the layout and
        // the id must both be set before injection runs.
        DaggerVideoGroundComponent.builder()
                .videoGroundModule(new VideoGroundModule(this, frefreshLayout, typeId))
                .build().inject(this);
    }

    @Override
    public void refreshSuccess(List<VideoInfo> videos) {
        try {
            // A refresh replaces the whole list rather than appending to it, then ends the
            // pull-to-refresh state; any exception is logged instead of propagating.
            adapter.setNewData(videos);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshSuccess(行数：62)-->>[videos]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<VideoInfo> videos) {
        try {
            // A null or empty page adds nothing, but the footer is switched to the no-more state
            // in both cases.
            if (videos != null && videos.size() > 0) {
                adapter.addData(videos);
            }
            adapter.showLoadMoreNone();
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "loadMoreSuccess(行数：76)-->>[videos]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // The error text is shown to the user, and the refresh is ended on failure just as on
            // success.
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshFaild(行数：101)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        // Unlike the other callbacks this one is not wrapped in try, so an exception here reaches
        // the caller.
        showShortToast(error);
        adapter.showLoadMoreFaild();
    }

    @Override
    public void playVideo(String videoId) {

    }

}
