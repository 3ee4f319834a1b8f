/*
 * Produces GetPaymentMethodsUseCase objects from providers of a UserRepository and an
 * AnalyticsManager. Dagger obtains the factory through create, then each get resolves both
 * providers and delegates to newInstance, which invokes the constructor with the arguments in the
 * same order.
 */
package com.melvilor.domain;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private GetPaymentMethodsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // The repository comes first and the analytics manager second, as in newInstance; the two
    // types differ, so swapping them would fail to compile.
    return newInstance(userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static GetPaymentMethodsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GetPaymentMethodsUseCase_Factory(userRepositoryProvider, analyticsManagerProvider);
  }

  public static GetPaymentMethodsUseCase newInstance(UserRepository userRepository,
      AnalyticsManager analyticsManager) {
    return new GetPaymentMethodsUseCase(userRepository, analyticsManager);
  }
}
