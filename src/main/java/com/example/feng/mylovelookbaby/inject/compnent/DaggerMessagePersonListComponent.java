/*
 * Wires one MessagePersonListActivity from a MessagePersonListModule. initialize caches a remote
 * and a local repository, a presenter built from both, a list adapter, and a refresh manager built
 * from that presenter and adapter. It then gives the presenter, adapter and refresh manager
 * providers to the activity's members injector. The presenter is bound as
 * AddressBookContract.Presenter, the same contract type the address book screen uses, paired here
 * with a MessagePersonListAdapter. Use builder().messagePersonListModule(module).build(), then
 * inject(activity).
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideAddressBookPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideMessagePersonListAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MessagePersonListActivity. Each binding is built once per component instance.
 */
public final class DaggerMessagePersonListComponent implements MessagePersonListComponent {
  private MembersInjector<MessagePersonListActivity> messagePersonListActivityMembersInjector;

  /**
   * Read only by the presenter factory in initialize; the activity never gets a repository
   * directly.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Bound to the address book contract interface, so this screen and its refresh manager talk to
   * the presenter through AddressBookContract.Presenter.
   */
  private Provider<AddressBookContract.Presenter> provideAddressBookPresenterProvider;

  private Provider<MessagePersonListAdapter> provideMessagePersonListAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerMessagePersonListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each factory keeps the provider it is
   * given.
   */
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        MessagePersonListModule_ProvideRemoteRepositoryFactory.create(builder.messagePersonListModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        MessagePersonListModule_ProvideLocalRepositoryFactory.create(builder.messagePersonListModule));

    // Placed after both repository steps because it is created from those provider fields;
    // reordered, it would capture null providers.
    this.provideAddressBookPresenterProvider = DoubleCheck.provider(
        MessagePersonListModule_ProvideAddressBookPresenterFactory.create(
            builder.messagePersonListModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideMessagePersonListAdapterProvider = DoubleCheck.provider(
        MessagePersonListModule_ProvideMessagePersonListAdapterFactory.create(builder.messagePersonListModule));

    // Takes the cached presenter and MessagePersonListAdapter providers, so what it obtains is the
    // same pair injected into the activity.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        MessagePersonListModule_ProvideFRefreshManagerFactory.create(
            builder.messagePersonListModule,
            provideAddressBookPresenterProvider,
            provideMessagePersonListAdapterProvider));

    // Gets only the presenter, adapter and refresh manager providers; the repositories stay behind
    // the presenter.
    this.messagePersonListActivityMembersInjector =
        MessagePersonListActivity_MembersInjector.create(
            provideAddressBookPresenterProvider,
            provideMessagePersonListAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessagePersonListActivity activity) {
    // Fills the activity's injected fields, reusing the cached objects on every call.
    messagePersonListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessagePersonListModule messagePersonListModule;

    private Builder() {}

    public MessagePersonListComponent build() {
      // Refuses to build without the module that every factory here is created from.
      if (messagePersonListModule == null) {
        throw new IllegalStateException(MessagePersonListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagePersonListComponent(this);
    }

    public Builder messagePersonListModule(MessagePersonListModule messagePersonListModule) {
      // A null argument throws NullPointerException at once, so build() sees null only when this
      // setter was skipped.
      this.messagePersonListModule = Preconditions.checkNotNull(messagePersonListModule);
      return this;
    }
  }
}
