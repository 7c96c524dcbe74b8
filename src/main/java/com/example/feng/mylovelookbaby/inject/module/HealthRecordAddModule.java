/*
 * Declares how the health-record-add screen gets its objects. The view given to the constructor
 * feeds the local repository, through its attachView result, and the presenter, which also
 * receives the remote and local repositories. The adapter is built with no arguments. The view
 * must be set before any provider runs, since two of the methods read it.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.Provides;

@dagger.Module
public class HealthRecordAddModule {
    private HealthRecordAddContract.View viewUI;

    @PerActivity
    public HealthRecordAddModule(HealthRecordAddContract.View viewUI)
    {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository()
    {
        // The remote repository comes from RemoteRepositoryImpl's static getInstance, not from a
        // new object.
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository()
    {
        // LocalRepositoryImpl.getInstance receives whatever viewUI.attachView returns, so the view
        // must be able to answer that call by the time this runs.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public HealthRecordAddContract.Presenter provideHealthRecordAddPresenter(RemoteRepository remoteRepository, LocalRepository localRepository)
    {
        return new HealthRecordAddPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public AbnormalAdapter provideAbnormalAdapter()
    {
        return new AbnormalAdapter();
    }
}
