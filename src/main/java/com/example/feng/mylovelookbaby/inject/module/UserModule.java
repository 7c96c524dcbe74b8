/*
 * Supplies the personal page, through Dagger, with objects scoped to the fragment. It keeps the
 * view and refresh layout passed to the constructor and builds a LocalRepository from the view's
 * attached context. The presenter receives both the view and that repository, and the refresh
 * manager calls the presenter's getData on each pull, so a refresh rereads the local user data.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

/**
 * 我的页面的依赖，只读本地用户数据，下拉刷新重新读取
 */
@Module
public class UserModule {

    /**
     * Used twice: the repository and the refresh manager both take their context from its
     * attachView result, and the presenter reports back to it.
     */
    private UserContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerFragment
    public UserModule(UserContract.View viewUI, FRefreshLayout fRefreshLayout) {
        this.viewUI = viewUI;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository() {
        // Obtained through getInstance, not new, with the context taken from the view at injection
        // time.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public UserAdapter provideUserAdapter() {
        return new UserAdapter();
    }

    @PerFragment
    @Provides
    public UserContract.Presenter provideUserPresenter(LocalRepository localRepository) {
        // Dagger fills localRepository from the provider above, so the presenter and the
        // repository share the fragment scope.
        return new UserPresenter(viewUI, localRepository);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final UserContract.Presenter presenter, UserAdapter adapter) {
        // Unlike the album page module, no layout manager or spacing is set here; only the empty
        // view is disabled before build.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .setIsShowEmptyEnable(false)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getData();
                    }
                }).build();
    }
}
