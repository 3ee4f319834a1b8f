/*
 * Gives Dagger a way to build UpdatePaymentDetailsUseCase from one UserRepository provider: create
 * stores the provider, get resolves it, and newInstance calls the constructor.
 */
package com.melvilor.domain;

import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdatePaymentDetailsUseCase_Factory implements Factory<UpdatePaymentDetailsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private UpdatePaymentDetailsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdatePaymentDetailsUseCase get() {
    // The repository is fetched again on every call, so whether it is reused across use cases
    // depends on the provider's binding.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdatePaymentDetailsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdatePaymentDetailsUseCase_Factory(userRepositoryProvider);
  }

  public static UpdatePaymentDetailsUseCase newInstance(UserRepository userRepository) {
    return new UpdatePaymentDetailsUseCase(userRepository);
  }
}
