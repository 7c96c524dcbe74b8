/*
 * Assembles the objects a VideoGroundFragment needs from one VideoGroundModule. The Builder must
 * be given the module before build. initialize turns each module factory into a caching provider
 * and chains them: the repository feeds the presenter, and the presenter and adapter feed the
 * refresh manager. inject then passes the fragment to a members injector that holds those
 * providers, so within one component the fragment and the refresh manager share the same presenter
 * and adapter. Building a second component gives a second, separate set of objects.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideVideoGroundAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule_ProvideVideoGroundPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for VideoGroundFragment. Each binding is built once per component instance.
 */
public final class DaggerVideoGroundComponent implements VideoGroundComponent {
  /**
   * Assigned once in initialize, and every inject call goes through it.
   */
  private MembersInjector<VideoGroundFragment> videoGroundFragmentMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<VideoGroundContract.Presenter> provideVideoGroundPresenterProvider;

  private Provider<VideoGroundAdapter> provideVideoGroundAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private DaggerVideoGroundComponent(Builder builder) {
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

    // DoubleCheck keeps the first value the factory returns, so every later get on this provider
    // returns that same repository.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        VideoGroundModule_ProvideRemoteRepositoryFactory.create(builder.videoGroundModule));

    // Reads the repository field, so it must come after that field is assigned; swapping the two
    // statements would hand the factory null instead of a provider.
    this.provideVideoGroundPresenterProvider = DoubleCheck.provider(
        VideoGroundModule_ProvideVideoGroundPresenterFactory.create(
            builder.videoGroundModule,
            provideRemoteRepositoryProvider));

    // Depends only on the module, so it only has to come before the refresh manager, which reads
    // this field.
    this.provideVideoGroundAdapterProvider = DoubleCheck.provider(
        VideoGroundModule_ProvideVideoGroundAdapterFactory.create(builder.videoGroundModule));

    // Receives the same cached presenter and adapter providers that the fragment injector gets
    // below, so the refresh manager acts on the very objects injected into the fragment.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        VideoGroundModule_ProvideFRefreshManagerFactory.create(
            builder.videoGroundModule,
            provideVideoGroundPresenterProvider,
            provideVideoGroundAdapterProvider));

    // Built last because it takes all three cached providers.
    this.videoGroundFragmentMembersInjector =
        VideoGroundFragment_MembersInjector.create(
            provideVideoGroundPresenterProvider,
            provideVideoGroundAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(VideoGroundFragment fragment) {
    // Injecting again, into the same or another fragment, hands out the cached presenter, adapter
    // and refresh manager rather than new ones.
    videoGroundFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The component's constructor is private, so this builder is the only way to get an instance.
   */
  public static final class Builder {
    private VideoGroundModule videoGroundModule;

    private Builder() {}

    public VideoGroundComponent build() {
      if (videoGroundModule == null) {
        // Every factory in initialize reads the module, so build fails here rather than wiring
        // factories to null.
        throw new IllegalStateException(VideoGroundModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoGroundComponent(this);
    }

    public Builder videoGroundModule(VideoGroundModule videoGroundModule) {
      // checkNotNull throws NullPointerException on null, so a bad argument fails at this call
      // instead of at build; a second call replaces the earlier module.
      this.videoGroundModule = Preconditions.checkNotNull(videoGroundModule);
      return this;
    }
  }
}
