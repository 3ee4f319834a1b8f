/*
 * Supplies a GetPaymentMethodsUseCase that is built from a UserRepository and an AnalyticsManager.
 * get() takes one value from each provider and passes both to the static
 * providesGetPaymentMethodsUseCase method. That method delegates to UseCaseModule.INSTANCE. Since
 * the module is reached through that static instance, create() takes only the two providers and no
 * module object.
 */
package com.melvilor.di;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentMethodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvidesGetPaymentMethodsUseCaseFactory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private UseCaseModule_ProvidesGetPaymentMethodsUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // The repository is resolved before the analytics manager, matching the module method's
    // parameter order. Both are fetched again on every call.
    return providesGetPaymentMethodsUseCase(userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static UseCaseModule_ProvidesGetPaymentMethodsUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UseCaseModule_ProvidesGetPaymentMethodsUseCaseFactory(userRepositoryProvider, analyticsManagerProvider);
  }

  public static GetPaymentMethodsUseCase providesGetPaymentMethodsUseCase(
      UserRepository userRepository, AnalyticsManager analyticsManager) {
    // A null use case from the module throws a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetPaymentMethodsUseCase(userRepository, analyticsManager));
  }
}
