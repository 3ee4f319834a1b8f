/*
 * Builds WelcomeViewModel instances for Dagger from four dependency providers. create only stores
 * the providers. Each get() call asks every provider for a value and passes the four results to
 * newInstance, which calls the WelcomeViewModel constructor in the same order. Because the
 * constructor runs on every get() call, each call yields a new view model. Whether the
 * dependencies are shared depends on how each provider is bound.
 */
package com.melvilor.ui.authentication.welcome;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.OnboardingRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStartUpRepository> startupRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private WelcomeViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> startupRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.startupRepositoryProvider = startupRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // All four providers are read on each call, so a provider that throws stops construction and
    // no view model is returned.
    return newInstance(analyticsManagerProvider.get(), userRepositoryProvider.get(), startupRepositoryProvider.get(), onboardingRepositoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> startupRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new WelcomeViewModel_Factory(analyticsManagerProvider, userRepositoryProvider, startupRepositoryProvider, onboardingRepositoryProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the four dependencies can build the view
   * model directly.
   */
  public static WelcomeViewModel newInstance(AnalyticsManager analyticsManager,
      UserRepository userRepository, AppStartUpRepository startupRepository,
      OnboardingRepository onboardingRepository) {
    return new WelcomeViewModel(analyticsManager, userRepository, startupRepository, onboardingRepository);
  }
}
