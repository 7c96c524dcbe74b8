/*
 * Builds the presenter for a VideoGroundPageFragment from one VideoGroundPageModule. The Builder
 * must be given the module. initialize chains the module's repository into its presenter through
 * caching providers, and inject hands the fragment to a members injector that holds only the
 * presenter provider. Both objects are made at most once per component, so separate components
 * give separate presenters.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundPageFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for VideoGroundPageFragment. Each binding is built once per component instance.
 */
public final class DaggerVideoGroundPageComponent implements VideoGroundPageComponent {
  private MembersInjector<VideoGroundPageFragment> videoGroundPageFragmentMembersInjector;

  /**
   * Cached by DoubleCheck, so the presenter factory always sees one repository for this component.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoGroundPageContract.Presenter> provideVideoGroundPagePresenterProvider;

  private DaggerVideoGroundPageComponent(Builder builder) {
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
        VideoGroundPageModule_ProvideRemoteRepositoryFactory.create(builder.videoGroundPageModule));

    // Must follow the repository assignment; reading that field earlier would pass null to the
    // presenter factory.
    this.provideVideoGroundPagePresenterProvider = DoubleCheck.provider(
        VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory.create(
            builder.videoGroundPageModule,
            provideRemoteRepositoryProvider));

    // The injector is given no repository provider, so the repository reaches the fragment only by
    // way of the presenter.
    this.videoGroundPageFragmentMembersInjector =
        VideoGroundPageFragment_MembersInjector.create(
            provideVideoGroundPagePresenterProvider);
  }

  @Override
  public void inject(VideoGroundPageFragment fragment) {
    // Repeated calls give back the same cached presenter.
    videoGroundPageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VideoGroundPageModule videoGroundPageModule;

    private Builder() {}

    public VideoGroundPageComponent build() {
      // Without this check, every factory in initialize would receive a null module.
      if (videoGroundPageModule == null) {
        throw new IllegalStateException(VideoGroundPageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundPageComponent(this);
    }

    public Builder videoGroundPageModule(VideoGroundPageModule videoGroundPageModule) {
      // A null module throws NullPointerException right away; calling this again overwrites the
      // earlier module.
      this.videoGroundPageModule = Preconditions.checkNotNull(videoGroundPageModule);
      return this;
    }
  }
}
