/*
 * Wires SettingActivity to a SettingContract presenter, which SettingModule builds from a remote
 * and a local repository, and to an ImagePicker from the same module. The Builder requires the
 * module before build constructs the component. initialize wraps each factory in a caching
 * DoubleCheck provider so that inputs exist before the objects that use them. inject fills the
 * activity from those providers, creating each object once per component and sharing it across
 * later injections.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideImagePickerFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.SettingModule_ProvideSettingPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.lzy.imagepicker.ImagePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for SettingActivity. Each binding is built once per component instance.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Given only the presenter and picker providers; the repositories reach the activity solely
   * through the presenter.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<SettingContract.Presenter> provideSettingPresenterProvider;

  private Provider<ImagePicker> provideImagePickerProvider;

  /**
   * Private, so a component exists only after Builder.build has checked the module.
   */
  private DaggerSettingComponent(Builder builder) {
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

    // DoubleCheck calls the module method on the first get only and then keeps returning that
    // result, so constructing the component instantiates nothing.
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(
        SettingModule_ProvideRemoteRepositoryFactory.create(builder.settingModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        SettingModule_ProvideLocalRepositoryFactory.create(builder.settingModule));

    // Must follow both repository assignments, because the factory is handed the field values as
    // they are now; any earlier and it would receive nulls.
    this.provideSettingPresenterProvider = DoubleCheck.provider(
        SettingModule_ProvideSettingPresenterFactory.create(
            builder.settingModule,
            provideRemoteRepositoryProvider,
            provideLocalRepositoryProvider));

    // Independent of the other providers, so it only has to come before the injector line.
    this.provideImagePickerProvider = DoubleCheck.provider(
        SettingModule_ProvideImagePickerFactory.create(builder.settingModule));

    // Assigned last, since both providers it takes must already be set.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            provideSettingPresenterProvider,
            provideImagePickerProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Reusing this component gives the same presenter and picker each time; a fresh component
    // gives fresh ones.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private Builder() {}

    public SettingComponent build() {
      // Reached only when settingModule was never called, as the setter rejects null itself.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // A null argument throws NullPointerException here rather than at build; calling again
      // replaces the stored module.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }
}
