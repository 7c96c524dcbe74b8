/*
 * Builds the presenter, adapter and refresh manager for a MessageSendBoxFragment out of one
 * MessageSendBoxModule and injects them. The call order is builder(), messageSendBoxModule(...),
 * build(), then inject. build throws if no module was given, and the private constructor runs
 * initialize so every provider is set before inject can run. The remote and local repositories
 * feed the presenter, the local repository also feeds the adapter, and the presenter and adapter
 * both feed the refresh manager and the fragment injector.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideMessageAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideMessagePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MessageSendBoxFragment. Each binding is built once per component instance.
 */
public final class DaggerMessageSendBoxComponent implements MessageSendBoxComponent {
  private MembersInjector<MessageSendBoxFragment> messageSendBoxFragmentMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Its factory gets both cached repository providers, so the presenter and the adapter see one
   * LocalRepository instance per component.
   */
  private Provider<MessageContract.Presenter> provideMessagePresenterProvider;

  private Provider<MessageAdapter> provideMessageAdapterProvider;

  /**
   * Fed the same cached presenter and adapter providers as the fragment injector, so the refresh
   * manager and the fragment work on identical instances.
   */
  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Private, so components come only from Builder.build, where the module has already been
   * checked.
   */
  private DaggerMessageSendBoxComponent(Builder builder) {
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

    // The wrapper returned by DoubleCheck.provider calls the module's factory on the first get
    // only and hands out the cached repository afterwards.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        MessageSendBoxModule_ProvideRemoteRepositoryFactory.create(builder.messageSendBoxModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        MessageSendBoxModule_ProvideLocalRepositoryFactory.create(builder.messageSendBoxModule));

    this.provideMessagePresenterProvider = DoubleCheck.provider(
        MessageSendBoxModule_ProvideMessagePresenterFactory.create(
            builder.messageSendBoxModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.provideMessageAdapterProvider = DoubleCheck.provider(
        MessageSendBoxModule_ProvideMessageAdapterFactory.create(
            builder.messageSendBoxModule,
            provideLocalRepositoryProvider));

    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        MessageSendBoxModule_ProvideFRefreshManagerFactory.create(
            builder.messageSendBoxModule,
            provideMessagePresenterProvider,
            provideMessageAdapterProvider));

    this.messageSendBoxFragmentMembersInjector =
        MessageSendBoxFragment_MembersInjector.create(
            provideMessagePresenterProvider,
            provideMessageAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageSendBoxFragment fragment) {
    // Each call writes the component's cached presenter, adapter and refresh manager into the
    // given fragment; two fragments injected by one component share those objects.
    messageSendBoxFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageSendBoxModule messageSendBoxModule;

    private Builder() {}

    /**
     * Can run more than once; each call yields a separate component with its own caches over the
     * same module instance.
     */
    public MessageSendBoxComponent build() {
      if (messageSendBoxModule == null) {
        throw new IllegalStateException(MessageSendBoxModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSendBoxComponent(this);
    }

    public Builder messageSendBoxModule(MessageSendBoxModule messageSendBoxModule) {
      // checkNotNull fails at once with a NullPointerException on null; a second call overwrites
      // the first module.
      this.messageSendBoxModule = Preconditions.checkNotNull(messageSendBoxModule);
      return this;
    }
  }
}
