/*
 * Builds AppOnboardingViewModel instances for Dagger. create wraps three dependency providers, and
 * each get call pulls a value from every provider and passes them to newInstance, which calls the
 * constructor. The factory stores the providers, not their values. Whether repeated get calls
 * share a repository therefore depends on how each provider is scoped.
 */
package com.melvilor.ui.onboarding;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppOnboardingViewModel_Factory implements Factory<AppOnboardingViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private AppOnboardingViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public AppOnboardingViewModel get() {
    // Resolves the providers at call time, in constructor-argument order, so a provider that
    // throws stops construction before the view model exists.
    return newInstance(onboardingRepositoryProvider.get(), analyticsManagerProvider.get(), idlingResourceProvider.get());
  }

  public static AppOnboardingViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AppOnboardingViewModel_Factory(onboardingRepositoryProvider, analyticsManagerProvider, idlingResourceProvider);
  }

  /**
   * Static so code that already holds the concrete dependencies can build the view model without
   * any providers.
   */
  public static AppOnboardingViewModel newInstance(OnboardingRepository onboardingRepository,
      AnalyticsManager analyticsManager, ScootersCountingIdlingResource idlingResource) {
    return new AppOnboardingViewModel(onboardingRepository, analyticsManager, idlingResource);
  }
}
