/*
 * Builds ResetPasswordViewModel instances for Dagger. create stores two providers, and each get
 * resolves both of them and passes them to newInstance, which calls the constructor.
 */
package com.melvilor.ui.authentication.resetpassword;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Held as providers, so nothing is resolved before get is called, and each get asks them again.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private ResetPasswordViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Provider values are resolved in constructor order: the idling resource first, then the user
    // repository.
    return newInstance(idlingResourceProvider.get(), userRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(idlingResourceProvider, userRepositoryProvider);
  }

  /**
   * Usable when both dependencies are already in hand, bypassing the providers.
   */
  public static ResetPasswordViewModel newInstance(
      ScootersCountingIdlingResource idlingResource, UserRepository userRepository) {
    return new ResetPasswordViewModel(idlingResource, userRepository);
  }
}
