/*
 * Dagger module for the address-book screen, built from the screen's view and its refresh layout.
 * It obtains the remote and local repositories through each class's getInstance. It also supplies
 * a presenter that receives the view and both repositories, an adapter bound to the view, and a
 * list manager that draws dividers between the adapter's rows and asks the presenter for data on
 * each pull-to-refresh. What the view's attachView() returns is used to build the local repository
 * and the list manager and to read resources.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import dagger.Provides;

@dagger.Module
public class AddressBookModule {
    /**
     * Read by every provider here except provideRemoteRepository.
     */
    private AddressBookContract.View viewUI;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public AddressBookModule(AddressBookContract.View view, FRefreshLayout fRefreshLayout) {
        this.viewUI = view;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        // Needs no module state, so the view plays no part in which remote repository is returned.
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // attachView() is called each time this method runs, so the view must be able to answer it
        // by the time the component first builds a LocalRepository.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public AddressBookContract.Presenter provideAddressBookPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // The presenter receives the same view the module was built with, plus whichever
        // repositories Dagger supplies for the two parameters.
        return new AddressBookPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public AddressBookAdapter provideAddressBookAdapter() {
        return new AddressBookAdapter(viewUI);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(AddressBookContract.Presenter presenter, AddressBookAdapter adapter) {
        // Rows are split by dividers 1.0 thick in the R.color.bg colour, with the final two
        // arguments set to zero, and the colour is read through attachView()'s resources.
        return new FRefreshManager(viewUI.attachView(), adapter, fRefreshLayout)
                .dividerDecoration(viewUI.attachView().getResources().getColor(R.color.bg), 1.0F, 0, 0)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The presenter captured here is the one Dagger passed in, so every
                        // pull-to-refresh calls getData() on that same instance.
                        presenter.getData();
                    }
                })
                .build();
    }
}
