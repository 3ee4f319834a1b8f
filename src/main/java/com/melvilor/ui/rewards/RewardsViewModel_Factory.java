/*
 * Builds RewardsViewModel instances for Dagger from six dependency providers. The factory is made
 * only through create, which stores the providers without calling them. Each get call then asks
 * every provider for a value and passes the six results to newInstance, which calls the view model
 * constructor. newInstance can also be called directly with ready-made dependencies, which skips
 * the providers entirely.
 */
package com.melvilor.ui.rewards;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.OnboardingRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.FetchAndActivateRewardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardsViewModel_Factory implements Factory<RewardsViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are looked up at each get and
   * not when the factory is created.
   */
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider;

  /**
   * Private, so instances come only through create; the arguments are stored in the same order the
   * constructor receives them.
   */
  private RewardsViewModel_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.fetchAndActivateRewardUseCaseProvider = fetchAndActivateRewardUseCaseProvider;
  }

  @Override
  public RewardsViewModel get() {
    // Calls each provider's get exactly once per call, left to right, so whether the view model
    // shares dependencies or receives fresh ones depends on how each provider is scoped.
    return newInstance(onboardingRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), rewardRepositoryProvider.get(), userRepositoryProvider.get(), fetchAndActivateRewardUseCaseProvider.get());
  }

  public static RewardsViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider) {
    return new RewardsViewModel_Factory(onboardingRepositoryProvider, idlingResourceProvider, analyticsManagerProvider, rewardRepositoryProvider, userRepositoryProvider, fetchAndActivateRewardUseCaseProvider);
  }

  /**
   * Parameter order must match the RewardsViewModel constructor, because get relies on this order
   * when forwarding provider results.
   */
  public static RewardsViewModel newInstance(OnboardingRepository onboardingRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      RewardRepository rewardRepository, UserRepository userRepository,
      FetchAndActivateRewardUseCase fetchAndActivateRewardUseCase) {
    return new RewardsViewModel(onboardingRepository, idlingResource, analyticsManager, rewardRepository, userRepository, fetchAndActivateRewardUseCase);
  }
}
