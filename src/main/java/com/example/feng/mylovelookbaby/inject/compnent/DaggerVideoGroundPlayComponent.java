/*
 * Builds the presenter for a VideoGroundPlayActivity from one VideoGroundPlayModule, which
 * supplies both a remote and a local repository. The Builder must be given the module. initialize
 * wraps each module factory in a caching provider and feeds both repository providers into the
 * presenter factory. inject hands the activity to a members injector that holds only the presenter
 * provider. The two repositories and the presenter are each built at most once per component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videogroudplay.VideoGroundPlayContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPlayActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for VideoGroundPlayActivity. Each binding is built once per component instance.
 */
public final class DaggerVideoGroundPlayComponent implements VideoGroundPlayComponent {
  private MembersInjector<VideoGroundPlayActivity> videoGroundPlayActivityMembersInjector;

  /**
   * Cached per component, so the presenter and any later get share one remote repository.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<VideoGroundPlayContract.Presenter> provideVideoGroundPlayPresenterProvider;

  private DaggerVideoGroundPlayComponent(Builder builder) {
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
        VideoGroundPlayModule_ProvideRemoteRepositoryFactory.create(builder.videoGroundPlayModule));

    // Neither repository depends on the other, so these two may swap places; both must still come
    // before the presenter.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        VideoGroundPlayModule_ProvideLocalRepositoryFactory.create(builder.videoGroundPlayModule));

    // Receives both cached repository providers, so the presenter uses exactly the two
    // repositories held by this component.
    this.provideVideoGroundPlayPresenterProvider = DoubleCheck.provider(
        VideoGroundPlayModule_ProvideVideoGroundPlayPresenterFactory.create(
            builder.videoGroundPlayModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // The activity is given only the presenter; the repositories stay behind it.
    this.videoGroundPlayActivityMembersInjector =
        VideoGroundPlayActivity_MembersInjector.create(
            provideVideoGroundPlayPresenterProvider);
  }

  @Override
  public void inject(VideoGroundPlayActivity activity) {
    // Injecting again returns the same cached presenter, not a new one.
    videoGroundPlayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoGroundPlayModule videoGroundPlayModule;

    private Builder() {}

    public VideoGroundPlayComponent build() {
      // Every factory reads the module, so a missing module is reported here instead of being
      // passed on as null.
      if (videoGroundPlayModule == null) {
        throw new IllegalStateException(VideoGroundPlayModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundPlayComponent(this);
    }

    public Builder videoGroundPlayModule(VideoGroundPlayModule videoGroundPlayModule) {
      // Null throws NullPointerException at once; a later call replaces the module.
      this.videoGroundPlayModule = Preconditions.checkNotNull(videoGroundPlayModule);
      return this;
    }
  }
}
