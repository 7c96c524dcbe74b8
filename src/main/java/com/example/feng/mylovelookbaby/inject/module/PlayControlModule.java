/*
 * Provides the objects for a list shown through a grid layout manager: two repositories, a
 * presenter, an adapter, the layout manager itself, and a refresh manager that combines the last
 * three. The refresh manager is given a space decoration and only a refresh listener. That
 * listener calls presenter.getData() with no argument, and no load-more listener is attached.
 * Every provider and the constructor use the PerFragment scope annotation.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayControlModule {

    /**
     * Given at construction. The view itself goes to the presenter and the adapter, and its
     * attachView() result is passed to the local repository, the grid layout manager and the
     * refresh manager.
     */
    private PlayControlContract.View viewUI;
    /**
     * Passed unchanged to the refresh manager in provideFRefreshManager.
     */
    private FRefreshLayout fRefreshLayout;

    @PerFragment
    public PlayControlModule(PlayControlContract.View viewUI, FRefreshLayout fRefreshLayout) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @Provides
    @PerFragment
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerFragment
    public LocalRepository provideLocalRepository() {
        // attachView() is called when the repository is requested, so the view must already return
        // a usable value then.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @Provides
    @PerFragment
    public PlayControlContract.Presenter providePlayControlPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new PlayControlPresenter(viewUI, remoteRepository, localRepository);
    }

    @Provides
    @PerFragment
    public PlayControlAdapter providePlayControlAdapter() {
        return new PlayControlAdapter(viewUI);
    }

    @Provides
    @PerFragment
    public MyGridLayoutManager provideMyGridLayoutManager() {
        // Built from attachView() and the value 2. Because it is its own binding, the refresh
        // manager receives this instance as an argument instead of creating a layout manager
        // inline.
        return new MyGridLayoutManager(viewUI.attachView(), 2);
    }

    @Provides
    @PerFragment
    public FRefreshManager provideFRefreshManager(final PlayControlContract.Presenter presenter, PlayControlAdapter adapter,
                                                  MyGridLayoutManager myGridLayoutManager) {
        // setLayoutManager installs the grid manager supplied by the provider above, and
        // spaceDecoration receives 3. presenter is final so the anonymous refresh listener can
        // capture it. build() ends the chain and its result is returned.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .setLayoutManager(myGridLayoutManager)
                .spaceDecoration(3)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh reloads through the no-argument getData(); there is no flag here
                        // because this chain registers no load-more listener.
                        presenter.getData();
                    }
                })
                .build();
    }
}
