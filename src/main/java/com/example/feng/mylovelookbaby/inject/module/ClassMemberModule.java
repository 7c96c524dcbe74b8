/*
 * Supplies the object graph for the class-member list: two repositories, a presenter built on
 * them, an adapter, a grid layout manager, and an FRefreshManager that ties adapter, layout
 * manager and the injected FRefreshLayout together. The view and refresh layout given to the
 * constructor are the shared state. The repositories, layout manager and refresh manager take
 * their context from viewUI.attachView(), while the presenter and adapter take viewUI itself. The
 * refresh manager receives the presenter, so a refresh reloads data through it.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class ClassMemberModule {

    /**
     * Both fields are set once by the constructor and read by the provide methods, so a null
     * viewUI would fail at the first provide method that calls attachView().
     */
    private ClassMemberContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public ClassMemberModule(ClassMemberContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
    public ClassMemberContract.Presenter provideClassMemberPresenter(RemoteRepository remoteRepository,
                                                              LocalRepository localRepository) {
        return new ClassMemberPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public ClassMemberAdapter provideClassMemberAdapter() {
        return new ClassMemberAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public MyGridLayoutManager provideMyGridLayoutManager() {
        return new MyGridLayoutManager(viewUI.attachView(), 5);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassMemberContract.Presenter presenter, ClassMemberAdapter classMemberAdapter, MyGridLayoutManager myGridLayoutManager) {
        // Configuration calls are chained on the builder and build() comes last. The listener
        // captures the final presenter parameter, so each refresh calls getData() on the same
        // presenter passed in here.
        return new FRefreshManager(viewUI.attachView(), classMemberAdapter, fRefreshLayout)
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
