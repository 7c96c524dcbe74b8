/*
 * Dagger module for the sent-message list, set up the same way as MessageReceiveBoxModule except
 * that the presenter and adapter receive 0 instead of 1. From one view and one FRefreshLayout it
 * provides both repositories, a MessagePresenter and a MessageAdapter. Those are combined into an
 * FRefreshManager whose refresh and load-more callbacks call the presenter's getData.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessagePresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class MessageSendBoxModule {

    /**
     * Set only by the constructor. It supplies the object from attachView and is the view handed
     * to the presenter and adapter.
     */
    private MessageContract.View viewUI;

    /**
     * Only provideFRefreshManager reads this layout.
     */
    private FRefreshLayout fRefreshLayout;

    /**
     * Both fields must be given here, because every provider but provideRemoteRepository reads
     * them.
     */
    @PerFragment
    public MessageSendBoxModule(MessageContract.View view, FRefreshLayout fRefreshLayout){
        this.viewUI = view;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerFragment
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerFragment
    @Provides
    public LocalRepository provideLocalRepository(){
        // The object returned by attachView is passed to getInstance, so the view must provide it
        // when a LocalRepository is first requested.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerFragment
    @Provides
    public MessageContract.Presenter provideMessagePresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        // The presenter is built with the value 0, matching the adapter below.
        return new MessagePresenter(0,viewUI,remoteRepository,localRepository);
    }

    @PerFragment
    @Provides
    public MessageAdapter provideMessageAdapter(LocalRepository localRepository){
        // The adapter gets the same view and repository as the presenter, plus the value 0.
        return new MessageAdapter(viewUI,localRepository,0);
    }

    @PerFragment
    @Provides
    public FRefreshManager provideFRefreshManager(final MessageContract.Presenter presenter, MessageAdapter adapter){
        // Dagger passes in an already-built presenter and adapter. Both anonymous listeners
        // capture this presenter, so list gestures reach it.
        return new FRefreshManager(viewUI.attachView(),adapter,fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg),1.0F,0,0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh calls getData(true).
                        presenter.getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Load-more calls getData(false).
                        presenter.getData(false);
                    }
                })
                .build();
    }
}
