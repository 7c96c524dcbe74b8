/*
 * Wires SendClassNewsActivity to four objects from SendClassNewsModule: an adapter, a presenter,
 * an FRefreshManager built from that presenter and adapter, and an ImagePicker. Here the presenter
 * comes from the module alone, with no repository providers. The Builder demands the module,
 * initialize wraps each factory in a caching DoubleCheck provider in dependency order, and inject
 * hands the four results to the activity. Because of that caching, the activity's adapter and
 * presenter fields point to the same instances its refresh manager uses, for every injection
 * through one component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideSendClassNewsAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule_ProvideSendClassNewsPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity_MembersInjector;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SendClassNewsActivity. Each binding is built once per component instance.
 */
public final class DaggerSendClassNewsComponent implements SendClassNewsComponent {
  /**
   * Created last, after all four providers it needs.
   */
  private MembersInjector<SendClassNewsActivity> sendClassNewsActivityMembersInjector;

  private Provider<SendClassNewsAdapter> provideSendClassNewsAdapterProvider;

  private Provider<SendClassNewsPresenter> provideSendClassNewsPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  /**
   * Private, so construction only happens through Builder.build, once the module is known to be
   * set.
   */
  private DaggerSendClassNewsComponent(Builder builder) {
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

    // The adapter and presenter depend only on the module; they are assigned first because the
    // refresh-manager line below reads both fields.
    this.provideSendClassNewsAdapterProvider = DoubleCheck.provider(
        SendClassNewsModule_ProvideSendClassNewsAdapterFactory.create(builder.sendClassNewsModule));

    this.provideSendClassNewsPresenterProvider = DoubleCheck.provider(
        SendClassNewsModule_ProvideSendClassNewsPresenterFactory.create(builder.sendClassNewsModule));

    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        SendClassNewsModule_ProvideFRefreshManagerFactory.create(
            builder.sendClassNewsModule,
            provideSendClassNewsPresenterProvider,
            provideSendClassNewsAdapterProvider));

    // Needs nothing but the module, so it has no ordering constraint beyond preceding the
    // injector.
    this.provideImagePickerProvider = DoubleCheck.provider(
        SendClassNewsModule_ProvideImagePickerFactory.create(builder.sendClassNewsModule));

    // The four providers are passed in the order the injector's create takes them: adapter,
    // presenter, refresh manager, picker.
    this.sendClassNewsActivityMembersInjector =
        SendClassNewsActivity_MembersInjector.create(
            provideSendClassNewsAdapterProvider,
            provideSendClassNewsPresenterProvider,
            provideFRefreshManagerProvider,
            provideImagePickerProvider);
  }

  @Override
  public void inject(SendClassNewsActivity activity) {
    // Each call on this component reuses the cached objects, including the ImagePicker.
    sendClassNewsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SendClassNewsModule sendClassNewsModule;

    private Builder() {}

    public SendClassNewsComponent build() {
      // Only hit when the setter was never called, because the setter already refuses null.
      if (sendClassNewsModule == null) {
        throw new IllegalStateException(SendClassNewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendClassNewsComponent(this);
    }

    public Builder sendClassNewsModule(SendClassNewsModule sendClassNewsModule) {
      // checkNotNull throws NullPointerException straight away for null; a later call overwrites
      // the stored module.
      this.sendClassNewsModule = Preconditions.checkNotNull(sendClassNewsModule);
      return this;
    }
  }
}
