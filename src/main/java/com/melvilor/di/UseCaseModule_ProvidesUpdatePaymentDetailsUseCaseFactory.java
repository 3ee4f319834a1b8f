/*
 * Supplies an UpdatePaymentDetailsUseCase whose only dependency is a UserRepository. get() takes
 * the repository from userRepositoryProvider and hands it to the static
 * providesUpdatePaymentDetailsUseCase method. That method delegates to UseCaseModule.INSTANCE and
 * rejects a null result.
 */
package com.melvilor.di;

import com.melvilor.data.UserRepository;
import com.melvilor.domain.UpdatePaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvidesUpdatePaymentDetailsUseCaseFactory implements Factory<UpdatePaymentDetailsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private UseCaseModule_ProvidesUpdatePaymentDetailsUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdatePaymentDetailsUseCase get() {
    // The repository is fetched on each call, so no repository reference is held between calls.
    return providesUpdatePaymentDetailsUseCase(userRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesUpdatePaymentDetailsUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UseCaseModule_ProvidesUpdatePaymentDetailsUseCaseFactory(userRepositoryProvider);
  }

  public static UpdatePaymentDetailsUseCase providesUpdatePaymentDetailsUseCase(
      UserRepository userRepository) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUpdatePaymentDetailsUseCase(userRepository));
  }
}
