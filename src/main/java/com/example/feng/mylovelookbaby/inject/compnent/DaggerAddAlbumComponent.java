/*
 * Wires one AddAlbumActivity to its presenter. The Builder takes an AddAlbumModule, build()
 * refuses to proceed without it, and the constructor runs initialize, which wraps the module's
 * presenter factory in a caching provider and gives that provider to the activity's members
 * injector. Callers must go builder().addAlbumModule(module).build() and then inject(activity);
 * nothing reaches the activity before inject.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule_ProvideAddAlbumPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for AddAlbumActivity. Each binding is built once per component instance.
 */
public final class DaggerAddAlbumComponent implements AddAlbumComponent {
  private MembersInjector<AddAlbumActivity> addAlbumActivityMembersInjector;

  /**
   * Cached, so two activities injected through one component would share a single presenter.
   */
  private Provider<AddAlbumPresenter> provideAddAlbumPresenterProvider;

  private DaggerAddAlbumComponent(Builder builder) {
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

    this.provideAddAlbumPresenterProvider = DoubleCheck.provider(
        AddAlbumModule_ProvideAddAlbumPresenterFactory.create(builder.addAlbumModule));

    this.addAlbumActivityMembersInjector =
        AddAlbumActivity_MembersInjector.create(
            provideAddAlbumPresenterProvider);
  }

  @Override
  public void inject(AddAlbumActivity activity) {
    addAlbumActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAlbumModule addAlbumModule;

    private Builder() {}

    public AddAlbumComponent build() {
      // Fails fast when addAlbumModule was never called, instead of building factories around a
      // null module.
      if (addAlbumModule == null) {
        throw new IllegalStateException(AddAlbumModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAlbumComponent(this);
    }

    public Builder addAlbumModule(AddAlbumModule addAlbumModule) {
      // Null is rejected here with a NullPointerException, so build() finds null only if this
      // setter was skipped.
      this.addAlbumModule = Preconditions.checkNotNull(addAlbumModule);
      return this;
    }
  }
}
