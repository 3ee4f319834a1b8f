/*
 * Builds ResetPasswordSuccessViewModel instances for Dagger from a single UserRepository provider.
 * create wraps the provider, and each get resolves it and passes the result to newInstance.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess;

import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetPasswordSuccessViewModel_Factory implements Factory<ResetPasswordSuccessViewModel> {
  /**
   * Kept as a provider, so the repository is resolved at each get call rather than when the
   * factory is created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private ResetPasswordSuccessViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetPasswordSuccessViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ResetPasswordSuccessViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordSuccessViewModel_Factory(userRepositoryProvider);
  }

  /**
   * A direct constructor call for when a repository is already available.
   */
  public static ResetPasswordSuccessViewModel newInstance(UserRepository userRepository) {
    return new ResetPasswordSuccessViewModel(userRepository);
  }
}
