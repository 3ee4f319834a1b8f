/*
 * Creates NewSavedPaymentMethodUseCase objects for Dagger from three providers: a user repository,
 * an analytics manager and an application CoroutineScope. create builds the factory around the
 * providers, and get resolves them in that order and hands the values to newInstance, which
 * constructs the use case.
 */
package com.melvilor.domain;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewSavedPaymentMethodUseCase_Factory implements Factory<NewSavedPaymentMethodUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The factory holds a provider rather than the scope itself, so the scope is looked up only when
   * a use case is requested.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private NewSavedPaymentMethodUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public NewSavedPaymentMethodUseCase get() {
    // Each call produces a new use case object, even when the providers return the same
    // dependencies.
    return newInstance(userRepositoryProvider.get(), analyticsManagerProvider.get(), applicationScopeProvider.get());
  }

  public static NewSavedPaymentMethodUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new NewSavedPaymentMethodUseCase_Factory(userRepositoryProvider, analyticsManagerProvider, applicationScopeProvider);
  }

  public static NewSavedPaymentMethodUseCase newInstance(UserRepository userRepository,
      AnalyticsManager analyticsManager, CoroutineScope applicationScope) {
    return new NewSavedPaymentMethodUseCase(userRepository, analyticsManager, applicationScope);
  }
}
