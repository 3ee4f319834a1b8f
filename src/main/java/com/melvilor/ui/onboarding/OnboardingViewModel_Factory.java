/*
 * Builds OnboardingViewModel instances from three providers: the repository, the analytics manager
 * and the idling resource. Each get call asks every provider for a value and passes the three, in
 * constructor order, to newInstance, so every call produces a new view model. create is the only
 * way to obtain a factory. newInstance lets a caller that already holds the dependencies build the
 * view model directly.
 */
package com.melvilor.ui.onboarding;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private OnboardingViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are queried only here, so creating the factory builds none of the dependencies.
    return newInstance(onboardingRepositoryProvider.get(), analyticsManagerProvider.get(), idlingResourceProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new OnboardingViewModel_Factory(onboardingRepositoryProvider, analyticsManagerProvider, idlingResourceProvider);
  }

  public static OnboardingViewModel newInstance(OnboardingRepository onboardingRepository,
      AnalyticsManager analyticsManager, ScootersCountingIdlingResource idlingResource) {
    return new OnboardingViewModel(onboardingRepository, analyticsManager, idlingResource);
  }
}
