/*
 * Supplies AuthenticatedUserInterceptor objects to Dagger from providers of a UserRepository, an
 * AuthManager and a MainRepository. get hands the first two to the interceptor wrapped as Lazy
 * values and resolves only the MainRepository at once. As a result, building an interceptor does
 * not resolve a user repository or an auth manager.
 */
package com.melvilor.network.interceptors;

import com.melvilor.auth.AuthManager;
import com.melvilor.data.MainRepository;
import com.melvilor.data.UserRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticatedUserInterceptor_Factory implements Factory<AuthenticatedUserInterceptor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private AuthenticatedUserInterceptor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AuthenticatedUserInterceptor get() {
    // DoubleCheck.lazy returns a Lazy that calls its provider on its first get and returns that
    // same value afterwards. New wrappers are made on each call here, so every interceptor caches
    // its own pair.
    return newInstance(DoubleCheck.lazy(userRepositoryProvider), DoubleCheck.lazy(authManagerProvider), mainRepositoryProvider.get());
  }

  public static AuthenticatedUserInterceptor_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new AuthenticatedUserInterceptor_Factory(userRepositoryProvider, authManagerProvider, mainRepositoryProvider);
  }


  /**
   * @return a new instance of AuthenticatedUserInterceptor with the given arguments.
   */

  public static AuthenticatedUserInterceptor newInstance(Lazy<UserRepository> userRepository,
      Lazy<AuthManager> authManager, MainRepository mainRepository) {
    return new AuthenticatedUserInterceptor(userRepository, authManager, mainRepository);
  }
}
