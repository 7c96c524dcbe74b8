/*
 * Wires a MessageShowActivity's presenter, adapter and refresh manager from one MessageShowModule
 * and injects them. The call order is builder(), messageShowModule(...), build(), inject. build
 * fails when no module was set, and initialize runs inside the private constructor before inject
 * can be reached. Both repositories go only into the presenter factory, and the adapter factory
 * takes just the module. The presenter and adapter providers then feed both the refresh manager
 * and the activity injector.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideMessageShowAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideMessageShowPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MessageShowActivity. Each binding is built once per component instance.
 */
public final class DaggerMessageShowComponent implements MessageShowComponent {
  private MembersInjector<MessageShowActivity> messageShowActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Cached by DoubleCheck, so the activity and the refresh manager obtain one presenter instance
   * per component.
   */
  private Provider<MessageShowContract.Presenter> provideMessageShowPresenterProvider;

  private Provider<MessageShowAdapter> provideMessageShowAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerMessageShowComponent(Builder builder) {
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

    // DoubleCheck.provider turns the factory into a lazy, once-only provider: the first get builds
    // the repository and later gets return it.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        MessageShowModule_ProvideRemoteRepositoryFactory.create(builder.messageShowModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        MessageShowModule_ProvideLocalRepositoryFactory.create(builder.messageShowModule));

    this.provideMessageShowPresenterProvider = DoubleCheck.provider(
        MessageShowModule_ProvideMessageShowPresenterFactory.create(
            builder.messageShowModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Built from the module alone; unlike the message box components, no LocalRepository provider
    // is passed to this adapter factory.
    this.provideMessageShowAdapterProvider = DoubleCheck.provider(
        MessageShowModule_ProvideMessageShowAdapterFactory.create(builder.messageShowModule));

    // Receives the same cached presenter and adapter providers that the activity injector gets
    // below, so both share those instances.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        MessageShowModule_ProvideFRefreshManagerFactory.create(
            builder.messageShowModule,
            provideMessageShowPresenterProvider,
            provideMessageShowAdapterProvider));

    this.messageShowActivityMembersInjector =
        MessageShowActivity_MembersInjector.create(
            provideMessageShowPresenterProvider,
            provideMessageShowAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageShowActivity activity) {
    // Calling this for a second activity hands it the objects cached for the first; separate
    // instances require building another component.
    messageShowActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageShowModule messageShowModule;

    private Builder() {}

    /**
     * Each call creates its own component with separate caches, though all of them share the one
     * module object.
     */
    public MessageShowComponent build() {
      if (messageShowModule == null) {
        throw new IllegalStateException(MessageShowModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageShowComponent(this);
    }

    public Builder messageShowModule(MessageShowModule messageShowModule) {
      // Null is refused at once with a NullPointerException; a later call overwrites the module.
      this.messageShowModule = Preconditions.checkNotNull(messageShowModule);
      return this;
    }
  }
}
