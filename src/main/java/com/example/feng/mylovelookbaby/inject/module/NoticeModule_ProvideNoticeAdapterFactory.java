/*
 * Exposes NoticeModule.provideNoticeAdapter through the Factory interface; each get() asks the
 * stored module for an adapter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideNoticeAdapterFactory implements Factory<NoticeAdapter> {
  private final NoticeModule module;

  public NoticeModule_ProvideNoticeAdapterFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public NoticeAdapter get() {
    // The module constructs a new adapter over its stored view; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNoticeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeAdapter> create(NoticeModule module) {
    return new NoticeModule_ProvideNoticeAdapterFactory(module);
  }
}
