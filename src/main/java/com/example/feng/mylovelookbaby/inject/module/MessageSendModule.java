/*
 * Dagger module with @PerActivity providers. From one MessageSendContract.View it provides a
 * RemoteRepository, a LocalRepository and a MessageSendPresenter built from those two.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Provides;

@dagger.Module
public class MessageSendModule {

    /**
     * Set only by the constructor. It is read for attachView and passed to the presenter.
     */
    private MessageSendContract.View viewUI;

    @PerActivity
    public MessageSendModule(MessageSendContract.View view){
        this.viewUI = view;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository(){
        // The object returned by attachView is handed to getInstance, so the view must return it
        // when a LocalRepository is first requested.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public MessageSendContract.Presenter provideMessageSendPresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        // Unlike the box modules, no number is passed. The presenter gets only the view and both
        // repositories.
        return new MessageSendPresenter(viewUI,remoteRepository,localRepository);
    }
}
