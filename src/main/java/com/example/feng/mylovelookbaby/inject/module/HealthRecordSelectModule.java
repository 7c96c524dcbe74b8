/*
 * Supplies what one health-record selection screen needs, all built around the view and refresh
 * layout given to the constructor. The presenter takes both repositories, and the list manager
 * takes the presenter and the adapter, so the repositories are resolved first and the manager
 * last. Pulling to refresh on the layout leads back to the presenter's getData().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class HealthRecordSelectModule {

    /**
     * Shared by every provider. Its attachView() is called each time a local repository or list
     * manager is built, so it must be ready before those are requested.
     */
    private HealthRecordSelectContract.View viewUI;
    /**
     * Held only until the list manager is built; nothing else in this module reads it.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public HealthRecordSelectModule(HealthRecordSelectContract.View view, FRefreshLayout fRefreshLayout) {
        this.viewUI = view;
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
    public HealthRecordSelectContract.Presenter provideHealthRecordSelectPresenter(RemoteRepository remoteRepository, LocalRepository sqLite3Repository) {
        return new HealthRecordSelectPresenter(viewUI, remoteRepository, sqLite3Repository);
    }

    @PerActivity
    @Provides
    public HealthRecordSelectAdapter provideHealthRecordSelectAdapter() {
        return new HealthRecordSelectAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final HealthRecordSelectContract.Presenter presenter, HealthRecordSelectAdapter healthRecordAdapter) {
        // Wires the adapter into the stored layout and adds dividers in the bg colour with the
        // arguments 2, 0, 0. It then points refresh at the captured presenter before build()
        // returns the finished manager.
        return new FRefreshManager(viewUI.attachView(), healthRecordAdapter, fRefreshLayout).dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 2, 0, 0).setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        }).build();
    }

}
