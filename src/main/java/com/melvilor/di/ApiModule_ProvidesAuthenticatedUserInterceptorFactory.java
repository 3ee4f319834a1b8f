/*
 * Supplies an AuthenticatedUserInterceptor. get() wraps the UserRepository and AuthManager
 * providers in Lazy handles, resolves the MainRepository immediately, and passes all three to
 * ApiModule.INSTANCE. The two deferred providers are not asked for a value until something calls
 * get() on their Lazy, so building the interceptor does not build those two objects. The static
 * method throws a NullPointerException if the module returns null.
 */
package com.melvilor.di;

import com.melvilor.auth.AuthManager;
import com.melvilor.data.MainRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.network.interceptors.AuthenticatedUserInterceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvidesAuthenticatedUserInterceptorFactory implements Factory<AuthenticatedUserInterceptor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private ApiModule_ProvidesAuthenticatedUserInterceptorFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AuthenticatedUserInterceptor get() {
    // Each call makes new Lazy wrappers, and each wrapper asks its provider at most once and then
    // caches the value. Separate get() calls on this factory therefore do not share cached
    // repositories. Replacing the wrappers with plain provider.get() calls would build
    // UserRepository and AuthManager as soon as the interceptor is made.
    return providesAuthenticatedUserInterceptor(DoubleCheck.lazy(userRepositoryProvider), DoubleCheck.lazy(authManagerProvider), mainRepositoryProvider.get());
  }

  public static ApiModule_ProvidesAuthenticatedUserInterceptorFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new ApiModule_ProvidesAuthenticatedUserInterceptorFactory(userRepositoryProvider, authManagerProvider, mainRepositoryProvider);
  }

  public static AuthenticatedUserInterceptor providesAuthenticatedUserInterceptor(
      Lazy<UserRepository> userRepository, Lazy<AuthManager> authManager,
      MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAuthenticatedUserInterceptor(userRepository, authManager, mainRepository));
  }
}
