/*
 * Supplies the work fragment's dependencies to Dagger under the fragment scope: a remote
 * repository, a local repository created from the view's attachView() result, and a presenter that
 * combines the view with both repositories. The view comes in through the constructor, so the
 * module must be built with it before its providers run.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkModule {
    /**
     * Kept for provideLocalRepository and provideWorkPresenter, and set only by the constructor.
     */
    private WorkContract.View viewUI;

    @PerFragment
    public WorkModule(WorkContract.View viewUI){
        this.viewUI = viewUI;
    }

    @Provides
    @PerFragment
    public RemoteRepository provideRemoteRepository(){
        return RemoteRepositoryImpl.getInstance();
    }

    @Provides
    @PerFragment
    public LocalRepository provideLocalRepository(){
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @Provides
    @PerFragment
    public WorkContract.Presenter provideWorkPresenter(RemoteRepository remoteRepository, LocalRepository localRepository){
        return new WorkPresenter(viewUI, remoteRepository, localRepository);
    }


}
