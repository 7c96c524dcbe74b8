/*
 * Builds the objects a notice list needs: two repositories, a presenter made from them and the
 * stored view, an adapter over the same view, and a refresh manager. The refresh manager links
 * list gestures back to the presenter. Pull-to-refresh calls presenter.getData(true) and load-more
 * calls getData(false). That flag is the only thing in this code that tells the two requests
 * apart. All providers use the PerActivity scope annotation.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.support.annotation.Nullable;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticePresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule {

    /**
     * Given at construction. The view itself goes to the presenter and the adapter, and its
     * attachView() result is passed to the local repository and the refresh manager.
     */
    private NoticeContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public NoticeModule(NoticeContract.View viewUI, @Nullable FRefreshLayout fRefreshLayout) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @Provides
    @PerActivity
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerActivity
    public LocalRepository provideLocalRepository() {
        // attachView() is called when the repository is requested, so the view must already return
        // a usable value at that point.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @Provides
    @PerActivity
    public NoticeContract.Presenter provideNoticePresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // Both repositories come in as arguments resolved from the providers above; the presenter
        // is given the stored view alongside them.
        return new NoticePresenter(viewUI, remoteRepository, localRepository);
    }

    @Provides
    @PerActivity
    public NoticeAdapter provideNoticeAdapter() {
        return new NoticeAdapter(viewUI);
    }

    @Provides
    @PerActivity
    public FRefreshManager provideFRefreshManager(final NoticeContract.Presenter presenter, NoticeAdapter adapter) {
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 5.0F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // true marks a pull-to-refresh request, in contrast to the false sent by
                        // the load-more listener below.
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // false marks a load-more request; all other handling is left to the
                        // presenter.
                        presenter.getData(false);
                    }
                })
                .build();
    }
}
