/*
 * Builds OnboardingRepositoryImpl objects from two providers: an OnboardingApiService and an
 * OnboardingAcknowledgedPersistence. create() stores both. get() resolves them in constructor
 * order, api service first, and builds a new repository through newInstance().
 */
package com.melvilor.data;

import com.melvilor.network.OnboardingApiService;
import com.melvilor.persistence.OnboardingAcknowledgedPersistence;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<OnboardingApiService> onboardingApiServiceProvider;

  /**
   * Provider for the persistence type, passed as the second constructor argument.
   */
  private final Provider<OnboardingAcknowledgedPersistence> onboardingAcknowledgedPersistenceProvider;

  private OnboardingRepositoryImpl_Factory(
      Provider<OnboardingApiService> onboardingApiServiceProvider,
      Provider<OnboardingAcknowledgedPersistence> onboardingAcknowledgedPersistenceProvider) {
    this.onboardingApiServiceProvider = onboardingApiServiceProvider;
    this.onboardingAcknowledgedPersistenceProvider = onboardingAcknowledgedPersistenceProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Both providers are asked on each call; the factory holds neither the resolved values nor the
    // repository.
    return newInstance(onboardingApiServiceProvider.get(), onboardingAcknowledgedPersistenceProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<OnboardingApiService> onboardingApiServiceProvider,
      Provider<OnboardingAcknowledgedPersistence> onboardingAcknowledgedPersistenceProvider) {
    return new OnboardingRepositoryImpl_Factory(onboardingApiServiceProvider, onboardingAcknowledgedPersistenceProvider);
  }

  /**
   * Direct construction from resolved dependencies, skipping the providers.
   */
  public static OnboardingRepositoryImpl newInstance(OnboardingApiService onboardingApiService,
      OnboardingAcknowledgedPersistence onboardingAcknowledgedPersistence) {
    return new OnboardingRepositoryImpl(onboardingApiService, onboardingAcknowledgedPersistence);
  }
}
