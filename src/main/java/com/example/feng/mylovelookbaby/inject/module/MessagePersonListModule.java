/*
 * Supplies the objects behind a message person list that is bound to the address-book contract.
 * The AddressBookContract.Presenter it provides is a MessagePersonListPresenter, so anything in
 * the same component asking for that presenter gets this one. The presenter takes both
 * repositories and the adapter takes the view. The list manager combines the presenter, the
 * adapter and the stored refresh layout, so it is resolved last.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.support.annotation.Nullable;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessagePersonListPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Module;
import dagger.Provides;

@Module
public class MessagePersonListModule {

    private AddressBookContract.View viewUI;
    /**
     * May be null, as the constructor allows. It is forwarded unchanged to FRefreshManager, which
     * alone decides what a null layout means.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public MessagePersonListModule(AddressBookContract.View view, @Nullable FRefreshLayout fRefreshLayout) {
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
    public AddressBookContract.Presenter provideAddressBookPresenter(RemoteRepository remoteRepository, LocalRepository sqLite3Repository) {
        return new MessagePersonListPresenter(viewUI, remoteRepository, sqLite3Repository);
    }

    @PerActivity
    @Provides
    public MessagePersonListAdapter provideMessagePersonListAdapter() {
        return new MessagePersonListAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final AddressBookContract.Presenter presenter, MessagePersonListAdapter messagePersonListAdapter) {
        // Same wiring as the health-record list, except that the divider call passes 1 instead of
        // 2 as its second argument. A refresh calls the captured presenter's getData().
        return new FRefreshManager(viewUI.attachView(), messagePersonListAdapter, fRefreshLayout).dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1, 0, 0).setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        }).build();
    }

}
