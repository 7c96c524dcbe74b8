/*
 * Sets MessageSendActivity's presenter field from a provider, either through injectMembers or
 * through the static injectPresenter. injectMembers throws a NullPointerException for a null
 * activity before calling the provider. Each injection calls get once, so the provider's scope
 * decides whether instances are shared, and create only wraps the constructor.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSendActivity_MembersInjector implements MembersInjector<MessageSendActivity> {
  private final Provider<MessageSendContract.Presenter> presenterProvider;

  public MessageSendActivity_MembersInjector(
      Provider<MessageSendContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageSendActivity> create(
      Provider<MessageSendContract.Presenter> presenterProvider) {
    return new MessageSendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageSendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageSendActivity instance, Provider<MessageSendContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
