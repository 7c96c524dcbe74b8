/*
 * Assembles the presenter, adapter and refresh manager that a MessageReceiveBoxFragment needs from
 * one MessageReceiveBoxModule, then writes them into that fragment. Callers use builder(), then
 * the module setter, then build(), then inject. build rejects a missing module, and the private
 * constructor runs initialize before inject can be reached. initialize wraps each module factory
 * in a caching provider and chains them: both repositories feed the presenter, the local
 * repository also feeds the adapter, and the presenter and adapter feed the refresh manager.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideMessageAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideMessagePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MessageReceiveBoxFragment. Each binding is built once per component instance.
 */
public final class DaggerMessageReceiveBoxComponent implements MessageReceiveBoxComponent {
  private MembersInjector<MessageReceiveBoxFragment> messageReceiveBoxFragmentMembersInjector;

  /**
   * DoubleCheck makes this provider create its value at most once, on the first get, and return
   * that same instance afterwards.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<MessageContract.Presenter> provideMessagePresenterProvider;

  /**
   * The adapter and presenter factories receive the same cached LocalRepository provider, so any
   * LocalRepository either one obtains is one shared instance.
   */
  private Provider<MessageAdapter> provideMessageAdapterProvider;

  /**
   * Takes the presenter and adapter providers, so the refresh manager works with the same
   * presenter and adapter instances the fragment is given.
   */
  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerMessageReceiveBoxComponent(Builder builder) {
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
        MessageReceiveBoxModule_ProvideRemoteRepositoryFactory.create(builder.messageReceiveBoxModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        MessageReceiveBoxModule_ProvideLocalRepositoryFactory.create(builder.messageReceiveBoxModule));

    this.provideMessagePresenterProvider = DoubleCheck.provider(
        MessageReceiveBoxModule_ProvideMessagePresenterFactory.create(
            builder.messageReceiveBoxModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideMessageAdapterProvider = DoubleCheck.provider(
        MessageReceiveBoxModule_ProvideMessageAdapterFactory.create(
            builder.messageReceiveBoxModule,
            provideLocalRepositoryProvider));

    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        MessageReceiveBoxModule_ProvideFRefreshManagerFactory.create(
            builder.messageReceiveBoxModule,
            provideMessagePresenterProvider,
            provideMessageAdapterProvider));

    // Receives the same three cached providers that fed the refresh manager, which keeps one
    // presenter and one adapter per component.
    this.messageReceiveBoxFragmentMembersInjector =
        MessageReceiveBoxFragment_MembersInjector.create(
            provideMessagePresenterProvider,
            provideMessageAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageReceiveBoxFragment fragment) {
    // Injecting a second fragment with the same component hands it the instances cached for the
    // first, not new ones.
    messageReceiveBoxFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageReceiveBoxModule messageReceiveBoxModule;

    private Builder() {}

    public MessageReceiveBoxComponent build() {
      // Reached when the setter was never called; the message names the module class, ending in
      // "MessageReceiveBoxModule must be set".
      if (messageReceiveBoxModule == null) {
        throw new IllegalStateException(MessageReceiveBoxModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageReceiveBoxComponent(this);
    }

    public Builder messageReceiveBoxModule(MessageReceiveBoxModule messageReceiveBoxModule) {
      // Null is rejected here with a NullPointerException. Calling again replaces the module, and
      // returning this allows chaining into build().
      this.messageReceiveBoxModule = Preconditions.checkNotNull(messageReceiveBoxModule);
      return this;
    }
  }
}
