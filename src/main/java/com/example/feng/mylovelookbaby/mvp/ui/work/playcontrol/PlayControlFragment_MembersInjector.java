/*
 * Implements Dagger's MembersInjector for PlayControlFragment, holding one Provider for each of
 * its four @Inject fields. The constructor or create stores the providers. injectMembers rejects a
 * null fragment, then calls get() on each provider in turn and assigns presenter, adapter,
 * myGridLayoutManager and fRefreshManager. The static inject methods each set one field from a
 * provider they are given.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayControlFragment_MembersInjector implements MembersInjector<PlayControlFragment> {
  /**
   * get() is called only at injection time, so the provider, not this class, decides whether each
   * field receives a new or a shared object.
   */
  private final Provider<PlayControlContract.Presenter> presenterProvider;

  private final Provider<PlayControlAdapter> adapterProvider;

  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public PlayControlFragment_MembersInjector(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<PlayControlFragment> create(
      Provider<PlayControlContract.Presenter> presenterProvider,
      Provider<PlayControlAdapter> adapterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new PlayControlFragment_MembersInjector(
        presenterProvider,
        adapterProvider,
        myGridLayoutManagerProvider,
        fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(PlayControlFragment instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the fragment's fields are package-private and this class is
    // in the same package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Each static helper sets one field and, unlike injectMembers, does no null check on the
   * instance.
   */
  public static void injectPresenter(
      PlayControlFragment instance, Provider<PlayControlContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PlayControlFragment instance, Provider<PlayControlAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMyGridLayoutManager(
      PlayControlFragment instance, Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(
      PlayControlFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}
