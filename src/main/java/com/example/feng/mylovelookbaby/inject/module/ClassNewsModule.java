/*
 * Supplies the object graph for a class-news list: repositories, a presenter, an adapter, and an
 * FRefreshManager that drives refresh and load-more on the injected FRefreshLayout. The
 * constructor arguments are the shared state. viewUI feeds the repositories, adapter and refresh
 * manager, while typeId goes only to the presenter, so one module instance serves one typeId.
 * Control loops back through the refresh manager, whose listeners call presenter.getData with true
 * on refresh and false on load-more.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class ClassNewsModule {

    private ClassNewsContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * Set only by the constructor, and provideClassNewsPresenter forwards it unchanged; for
     * example, a module built with typeId 2 yields presenters constructed with 2.
     */
    private int typeId;

    @PerFragment
    public ClassNewsModule(ClassNewsContract.View viewUI, FRefreshLayout fRefreshLayout, int typeId) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
        this.typeId = typeId;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository() {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public ClassNewsContract.Presenter provideClassNewsPresenter(RemoteRepository remoteRepository,
                                                          LocalRepository localRepository) {
        return new ClassNewsPresenter(viewUI, remoteRepository, localRepository, typeId);
    }

    @PerFragment
    @Provides
    public ClassNewsAdapter provideClassNewsAdapter() {
        return new ClassNewsAdapter(viewUI);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassNewsContract.Presenter presenter, final ClassNewsAdapter classNewsAdapter) {
        // The divider colour is read from R.color.divider_black through the resources of the
        // attachView() object, so that object must already reach its resources when this method
        // runs.
        return new FRefreshManager(viewUI.attachView(), classNewsAdapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.divider_black), 1F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData(true);
                    }
                }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The adapter is told to show its load-more state first, and only then is
                        // the presenter asked with false; the refresh path passes true and makes
                        // no adapter call.
                        classNewsAdapter.showLoadMoreLoding();
                        presenter.getData(false);
                    }
                }).build();
    }

}
