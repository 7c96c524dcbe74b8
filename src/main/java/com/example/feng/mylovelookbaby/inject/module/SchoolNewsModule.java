/*
 * Supplies a news-list fragment with two repositories, a SchoolNewsPresenter, an adapter and an
 * FRefreshManager, all under @PerFragment. The view, refresh layout and typeId passed to the
 * constructor are captured and shared by the providers. The refresh manager also connects user
 * gestures back to the presenter. A pull to refresh calls getData(true). A load-more shows the
 * adapter's loading footer and then calls getData(false). Building the manager therefore requires
 * the presenter and adapter to be resolved first.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SchoolNewsPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class SchoolNewsModule {

    private ClassNewsContract.View viewUI;
    private FRefreshLayout fRefreshLayout;
    /**
     * Passed unchanged to the presenter, so one module instance serves a single news type.
     */
    private int typeId;

    @PerFragment
    public SchoolNewsModule(ClassNewsContract.View mView, FRefreshLayout fRefreshLayout, int typeId) {
        this.viewUI = mView;
        this.fRefreshLayout = fRefreshLayout;
        this.typeId = typeId;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository(){
        // Uses the object from viewUI.attachView(), the same object the refresh manager later
        // reads resources from.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public ClassNewsContract.Presenter provideClassNewsPresenter(RemoteRepository remoteRepository,
                                                                 LocalRepository localRepository){
        // Unlike the other presenters in these modules, this one also receives typeId. Two
        // fragments built with different typeIds therefore get presenters for different news
        // types.
        return new SchoolNewsPresenter(viewUI,remoteRepository,localRepository,typeId);
    }

    @PerFragment
    @Provides
    public SchoolNewsAdapter provideSchoolNewsAdapter(){
        // The adapter is given the view, and the load-more listener below calls into this same
        // adapter instance.
        return new SchoolNewsAdapter(viewUI);
    }


    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final ClassNewsContract.Presenter mPresenter,
                                                  final SchoolNewsAdapter schoolNewsAdapter){

        // The divider is coloured with R.color.divider_black. Each setter returns the manager, and
        // the chain ends in build(), which finishes the setup after both listeners are attached.
        return new FRefreshManager(viewUI.attachView(), schoolNewsAdapter, fRefreshLayout)
                .dividerDecoration( viewUI.attachView().getResources().getColor(R.color.divider_black),1,0,0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Passes true on refresh, which the load-more path below sets apart by
                        // passing false.
                        mPresenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The loading footer is shown before the request is made, so it is visible
                        // while the next page is fetched.
                        schoolNewsAdapter.showLoadMoreLoding();
                        mPresenter.getData(false);
                    }
                })
                .build();
    }
}
