/*
 * Builds RewardsStoreViewModel instances for Dagger from six providers: onboarding, reward and
 * user repositories, an idling resource, an analytics manager and an application coroutine scope.
 * create and the constructor only keep the providers, so no dependency is resolved until get is
 * called. Each get asks every provider once and passes the values to newInstance, which calls the
 * view model's constructor directly.
 */
package com.melvilor.ui.rewardsstore;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.OnboardingRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RewardsStoreViewModel_Factory implements Factory<RewardsStoreViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public RewardsStoreViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order: onboarding,
   * idling resource, analytics, reward, user, then scope. If one throws, the later providers are
   * not asked and no view model is built.
   */
  @Override
  public RewardsStoreViewModel get() {
    return newInstance(onboardingRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), rewardRepositoryProvider.get(), userRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static RewardsStoreViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new RewardsStoreViewModel_Factory(onboardingRepositoryProvider, idlingResourceProvider, analyticsManagerProvider, rewardRepositoryProvider, userRepositoryProvider, applicationScopeProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the view model's constructor. All six
   * parameter types differ, so a mismatched order fails to compile instead of swapping values.
   */
  public static RewardsStoreViewModel newInstance(OnboardingRepository onboardingRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      RewardRepository rewardRepository, UserRepository userRepository,
      CoroutineScope applicationScope) {
    return new RewardsStoreViewModel(onboardingRepository, idlingResource, analyticsManager, rewardRepository, userRepository, applicationScope);
  }
}
