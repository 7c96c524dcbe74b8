/*
 * Supplies the play-time control screen's dependencies to a Dagger component: two repositories, a
 * presenter bound to the given view, a list adapter, and an FRefreshManager that joins that
 * adapter to the given FRefreshLayout. The view and layout are captured once in the constructor
 * and read by the provider methods. The module must therefore be built with the live view before
 * the component resolves anything. Each binding is marked @PerActivity, which ties its instance to
 * the scope of the component using this module.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class PlayTimeControlModule {

    /**
     * Read by the local repository, presenter, adapter and refresh-manager providers, both
     * directly and through attachView().
     */
    private PlayTimeControlContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public PlayTimeControlModule(PlayTimeControlContract.View mView, FRefreshLayout fRefreshLayout) {
        this.viewUI = mView;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        // Delegates to the static getInstance accessor and needs no state from this module.
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // Passes the object returned by viewUI.attachView(), the same object whose resources the
        // refresh manager reads later.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public PlayTimeControlContract.Presenter providePlayTimeControlPresenter(RemoteRepository remoteRepository,
                                                                         LocalRepository localRepository){
        // The presenter receives the view this module was built with, plus the two repositories
        // resolved for it by the component.
        return new PlayTimeControlPresenter(viewUI,remoteRepository,localRepository);
    }

    @PerActivity
    @Provides
    public PlayTimeControlAdapter providePlayTimeControlAdapter(){
        return new PlayTimeControlAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(PlayTimeControlContract.Presenter mPresenter,
                                                  PlayTimeControlAdapter playControlAdapter){

        // The manager is built from the view's attachView() result, the adapter and the module's
        // refresh layout. A divider coloured with R.color.bg is added, then build() completes the
        // setup. Unlike SchoolNewsModule, this module sets no refresh or load-more listener.
        return new FRefreshManager(viewUI.attachView(), playControlAdapter, fRefreshLayout)
                .dividerDecoration( viewUI.attachView().getResources().getColor(R.color.bg),5,0,0)
                .build();
    }
}
