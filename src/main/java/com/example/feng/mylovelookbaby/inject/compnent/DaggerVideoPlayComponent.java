/*
 * Builds the presenter for a VideoPlayActivity from one VideoPlayModule. The Builder must be given
 * the module. initialize passes the module's cached remote repository provider into the presenter
 * factory, and inject gives the activity to a members injector that holds the cached presenter
 * provider. Each object is created at most once per component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoPlayModule_ProvideVideoPlayPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay.VideoPlayContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for VideoPlayActivity. Each binding is built once per component instance.
 */
public final class DaggerVideoPlayComponent implements VideoPlayComponent {
  private MembersInjector<VideoPlayActivity> videoPlayActivityMembersInjector;

  /**
   * Shared by way of DoubleCheck, so the presenter always gets this component's single repository.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoPlayContract.Presenter> provideVideoPlayPresenterProvider;

  private DaggerVideoPlayComponent(Builder builder) {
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
        VideoPlayModule_ProvideRemoteRepositoryFactory.create(builder.videoPlayModule));

    // Must come after the repository assignment; reading that field earlier would give the factory
    // null.
    this.provideVideoPlayPresenterProvider = DoubleCheck.provider(
        VideoPlayModule_ProvideVideoPlayPresenterFactory.create(
            builder.videoPlayModule,
            provideRemoteRepositoryProvider));

    // Only the presenter provider is passed, so the activity receives no repository directly.
    this.videoPlayActivityMembersInjector =
        VideoPlayActivity_MembersInjector.create(
            provideVideoPlayPresenterProvider);
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    // Later calls give back the same cached presenter.
    videoPlayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoPlayModule videoPlayModule;

    private Builder() {}

    public VideoPlayComponent build() {
      // Stops build before any factory could receive a null module.
      if (videoPlayModule == null) {
        throw new IllegalStateException(VideoPlayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPlayComponent(this);
    }

    public Builder videoPlayModule(VideoPlayModule videoPlayModule) {
      // checkNotNull throws NullPointerException for null; calling again replaces the stored
      // module.
      this.videoPlayModule = Preconditions.checkNotNull(videoPlayModule);
      return this;
    }
  }
}
