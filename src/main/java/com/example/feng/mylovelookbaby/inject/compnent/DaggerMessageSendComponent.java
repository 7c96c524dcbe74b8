/*
 * Supplies a MessageSendActivity with its presenter, built from one MessageSendModule. Callers use
 * builder(), set the module, call build(), then inject; build throws IllegalStateException if the
 * module is missing. Both repositories are cached providers passed into the presenter factory. The
 * activity injector takes only the cached presenter provider, so the presenter is the only object
 * this component injects.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideMessageSendPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MessageSendActivity. Each binding is built once per component instance.
 */
public final class DaggerMessageSendComponent implements MessageSendComponent {
  /**
   * Created with a single provider, the presenter's, so that is all inject sets on the activity.
   */
  private MembersInjector<MessageSendActivity> messageSendActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<MessageSendContract.Presenter> provideMessageSendPresenterProvider;

  private DaggerMessageSendComponent(Builder builder) {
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

    // DoubleCheck lets the module create the remote repository once, on the first get; later gets
    // return the cached instance.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        MessageSendModule_ProvideRemoteRepositoryFactory.create(builder.messageSendModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        MessageSendModule_ProvideLocalRepositoryFactory.create(builder.messageSendModule));

    // Given the cached repository providers, so the presenter's repositories are the single
    // instances this component holds.
    this.provideMessageSendPresenterProvider = DoubleCheck.provider(
        MessageSendModule_ProvideMessageSendPresenterFactory.create(
            builder.messageSendModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    this.messageSendActivityMembersInjector =
        MessageSendActivity_MembersInjector.create(
            provideMessageSendPresenterProvider);
  }

  @Override
  public void inject(MessageSendActivity activity) {
    // A second activity injected through this component receives the same presenter as the first;
    // a fresh presenter needs a new component.
    messageSendActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageSendModule messageSendModule;

    private Builder() {}

    /**
     * Each successful call creates an independent component with its own cached presenter.
     */
    public MessageSendComponent build() {
      if (messageSendModule == null) {
        throw new IllegalStateException(MessageSendModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSendComponent(this);
    }

    public Builder messageSendModule(MessageSendModule messageSendModule) {
      // Rejects null with a NullPointerException; a repeated call replaces the stored module.
      this.messageSendModule = Preconditions.checkNotNull(messageSendModule);
      return this;
    }
  }
}
