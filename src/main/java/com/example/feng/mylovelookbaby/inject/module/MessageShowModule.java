/*
 * Wires together the objects behind a message list: a view and a refresh layout are stored at
 * construction, and each provider method builds one object from them. Two repositories are built
 * first and passed into the presenter. Both the presenter and the message adapter receive the same
 * stored view. The adapter and the stored refresh layout then feed the refresh manager. Every
 * provider, and the constructor, carries the PerActivity scope annotation.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SelectPersonAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageShowModule {

    /**
     * Given at construction and used in two ways: its attachView() result goes to the local
     * repository and the refresh manager, and the view object itself goes to the presenter and the
     * message adapter.
     */
    private MessageShowContract.View viewUI;
    /**
     * Given at construction and passed unchanged to the refresh manager in provideFRefreshManager.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public MessageShowModule(MessageShowContract.View viewUI, FRefreshLayout fRefreshLayout) {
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
        // attachView() is called at the moment the repository is requested, so the view must
        // already return a usable value by then.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @Provides
    @PerActivity
    public MessageShowContract.Presenter provideMessageShowPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The repositories are not built here; they arrive as arguments resolved from the two
        // providers above.
        return new MessageShowPresenter(viewUI, remoteRepository, localRepository);
    }

    @Provides
    @PerActivity
    public MessageShowAdapter provideMessageShowAdapter() {
        return new MessageShowAdapter(viewUI);
    }

    @Provides
    @PerActivity
    public SelectPersonAdapter provideSelectPersonAdapter() {
        return new SelectPersonAdapter();
    }

    @Provides
    @PerActivity
    public FRefreshManager provideFRefreshManager(final MessageShowContract.Presenter presenter, MessageShowAdapter adapter) {
        // attachView() is read twice here: once as the manager's first argument, and once to look
        // up the R.color.bg colour through getResources() for the divider. The divider also
        // receives 10.0F and two zeros. build() ends the chain and its result is returned.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 10.0F, 0, 0)
                .build();
    }
}
