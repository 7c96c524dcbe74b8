/*
 * Hands Dagger a SendClassNewsPresenter by delegating every get() to
 * SendClassNewsModule.provideSendClassNewsPresenter, which constructs it from the module's
 * activity.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendClassNewsModule_ProvideSendClassNewsPresenterFactory implements Factory<SendClassNewsPresenter> {
  private final SendClassNewsModule module;

  public SendClassNewsModule_ProvideSendClassNewsPresenterFactory(SendClassNewsModule module) {
    this.module = module;
  }

  @Override
  public SendClassNewsPresenter get() {
    // Each call reaches the module and so builds a new presenter, unless the component caches this
    // factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSendClassNewsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendClassNewsPresenter> create(SendClassNewsModule module) {
    return new SendClassNewsModule_ProvideSendClassNewsPresenterFactory(module);
  }
}
