/*
 * Wires the health-record list screen. The constructor receives the view and the FRefreshLayout,
 * and the repositories and presenter are built from the view and the repository singletons.
 * provideFRefreshManager joins the presenter, the HealthRecordAdapter and the layout into a
 * refresh manager. A pull to refresh calls the presenter's getData, so the list reloads through
 * the presenter rather than through the adapter. Both constructor arguments must be set before any
 * provider runs.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class HealthRecordModule {
    private HealthRecordContract.View viewUI;
    /**
     * Layout handed to FRefreshManager; only provideFRefreshManager reads it.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public HealthRecordModule(HealthRecordContract.View viewUI, FRefreshLayout fRefreshLayout)
    {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository()
    {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository()
    {
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public HealthRecordContract.Presenter provideHealthRecordPresenter(RemoteRepository remoteRepository, LocalRepository localRepository)
    {
        return new HealthRecordPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public HealthRecordAdapter provideHealthRecordAdapter()
    {
        // The adapter is given the view itself, not a repository or the presenter.
        return new HealthRecordAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final HealthRecordContract.Presenter presenter, final HealthRecordAdapter adapter)
    {
        // Builds the manager on the view's attachView result with the adapter and layout. It adds
        // a divider using the bg color resource, 2f and two zero values, then registers the
        // refresh callback before build. getResources().getColor is called on attachView's result,
        // so that result must not be null here.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout).dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 2f, 0, 0).setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls the presenter Dagger passed into this method, so each refresh reloads data
                // through that same presenter.
                presenter.getData();
            }
        }).build();
    }
}
