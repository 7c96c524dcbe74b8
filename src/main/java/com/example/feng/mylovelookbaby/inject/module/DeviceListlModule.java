/*
 * Supplies the object graph for a device grid built on the play-control contract: repositories, a
 * PlayControlPresenter built on them, a DeviceAdapter, a grid layout manager, and an
 * FRefreshManager joining these to the injected FRefreshLayout. The view and refresh layout passed
 * to the constructor are the only state. The presenter and adapter take the view directly, while
 * the local repository, layout manager and refresh manager use viewUI.attachView(). Only a refresh
 * listener is wired, with no load-more, and it reloads through presenter.getData().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class DeviceListlModule {

    /**
     * Both fields are assigned once by the constructor and read only when a provide method runs,
     * so a null viewUI fails at the first provide method that calls attachView().
     */
    private PlayControlContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public DeviceListlModule(PlayControlContract.View viewUI, FRefreshLayout fRefreshLayout) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public PlayControlContract.Presenter providePlayControlPresenter(RemoteRepository remoteRepository,
                                                              LocalRepository localRepository) {
        return new PlayControlPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public DeviceAdapter provideDeviceAdapter() {
        return new DeviceAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public MyGridLayoutManager provideMyGridLayoutManager() {
        // This grid manager is built with 2 as its second argument, where ClassMemberModule passes
        // 5; the rest of the refresh setup mirrors that module.
        return new MyGridLayoutManager(viewUI.attachView(), 2);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final PlayControlContract.Presenter presenter,
                                           DeviceAdapter deviceAdapter,
                                           MyGridLayoutManager myGridLayoutManager) {
        return new FRefreshManager(viewUI.attachView(), deviceAdapter, fRefreshLayout)
                .setLayoutManager(myGridLayoutManager)
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData();
                    }
                })
                .build();
    }
}
