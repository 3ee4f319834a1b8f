/*
 * Lets Dagger build GetPaymentDetailsUseCase from a single UserRepository provider: create wraps
 * the provider, and get resolves it and forwards the result to newInstance.
 */
package com.melvilor.domain;

import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPaymentDetailsUseCase_Factory implements Factory<GetPaymentDetailsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private GetPaymentDetailsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPaymentDetailsUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetPaymentDetailsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPaymentDetailsUseCase_Factory(userRepositoryProvider);
  }

  /**
   * This static entry point uses no provider, so a caller that already holds a UserRepository can
   * construct the use case directly.
   */
  public static GetPaymentDetailsUseCase newInstance(UserRepository userRepository) {
    return new GetPaymentDetailsUseCase(userRepository);
  }
}
