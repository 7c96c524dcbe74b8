/*
 * Wires UserFragment to a UserAdapter, a UserContract presenter built from a local repository
 * only, and an FRefreshManager built from that presenter and adapter, all from UserModule. The
 * Builder requires the module, initialize wraps each factory in a caching DoubleCheck provider in
 * dependency order, and inject hands the fragment the adapter, presenter and refresh manager.
 * Because the providers cache, the fragment's adapter and presenter are the same objects its
 * refresh manager holds, for as long as one component is used.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.UserModule;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideUserAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.UserModule_ProvideUserPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for UserFragment. Each binding is built once per component instance.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Takes the adapter, presenter and refresh-manager providers but not the repository, which
   * reaches the fragment only through the presenter.
   */
  private MembersInjector<UserFragment> userFragmentMembersInjector;

  private Provider<UserAdapter> provideUserAdapterProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<UserContract.Presenter> provideUserPresenterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Private, so construction only goes through Builder.build, after the module check.
   */
  private DaggerUserComponent(Builder builder) {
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

    // The adapter depends only on the module; it just has to be set before the refresh-manager
    // line that reads it.
    this.provideUserAdapterProvider = DoubleCheck.provider(
        UserModule_ProvideUserAdapterFactory.create(builder.userModule));

    this.provideLocalRepositoryProvider = DoubleCheck.provider(
        UserModule_ProvideLocalRepositoryFactory.create(builder.userModule));

    // Needs only the local repository provider, so it must come after that line; no remote
    // repository is involved here.
    this.provideUserPresenterProvider = DoubleCheck.provider(
        UserModule_ProvideUserPresenterFactory.create(
            builder.userModule,
            provideLocalRepositoryProvider));

    // Reads the presenter and adapter fields as they are now, so it must follow both, or it would
    // receive nulls. Its first get fills those caches, so the fragment later gets the same
    // instances.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(
        UserModule_ProvideFRefreshManagerFactory.create(
            builder.userModule,
            provideUserPresenterProvider,
            provideUserAdapterProvider));

    // Assigned last; its arguments go adapter, presenter, refresh manager, matching the injector's
    // create.
    this.userFragmentMembersInjector =
        UserFragment_MembersInjector.create(
            provideUserAdapterProvider,
            provideUserPresenterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(UserFragment fragment) {
    // Repeated calls on this component reuse the cached objects.
    userFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UserModule userModule;

    private Builder() {}

    public UserComponent build() {
      // Only reached when userModule was never called, as the setter rejects null itself.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Throws NullPointerException right away on null; calling again replaces the stored module.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
