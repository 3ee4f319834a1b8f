/*
 * Builds RemoteFeatureFlagRepositoryImpl objects from three providers: a UserRepository, a
 * UserApiService and the application CoroutineScope. One of its dependencies is another
 * repository, so the graph must be able to provide UserRepository before this one can be built.
 * create() only stores the providers, and each get() resolves all three and constructs a new
 * instance.
 */
package com.melvilor.data;

import com.melvilor.network.UserApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteFeatureFlagRepositoryImpl_Factory implements Factory<RemoteFeatureFlagRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private RemoteFeatureFlagRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public RemoteFeatureFlagRepositoryImpl get() {
    // Resolution order follows the constructor: user repository, api service, then scope. Each
    // call asks every provider again.
    return newInstance(userRepositoryProvider.get(), userApiServiceProvider.get(), applicationScopeProvider.get());
  }

  public static RemoteFeatureFlagRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new RemoteFeatureFlagRepositoryImpl_Factory(userRepositoryProvider, userApiServiceProvider, applicationScopeProvider);
  }

  /**
   * Direct construction from ready values, for example a UserRepository the caller built itself.
   */
  public static RemoteFeatureFlagRepositoryImpl newInstance(UserRepository userRepository,
      UserApiService userApiService, CoroutineScope applicationScope) {
    return new RemoteFeatureFlagRepositoryImpl(userRepository, userApiService, applicationScope);
  }
}
