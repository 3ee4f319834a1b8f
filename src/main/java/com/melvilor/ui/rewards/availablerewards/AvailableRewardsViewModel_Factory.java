/*
 * Supplies AvailableRewardsViewModel instances from four stored providers. create is the only way
 * to build the factory, and it keeps the providers unresolved. Each get asks all four for a value
 * and hands them to newInstance, which calls the constructor in the same argument order.
 */
package com.melvilor.ui.rewards.availablerewards;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.RewardRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AvailableRewardsViewModel_Factory implements Factory<AvailableRewardsViewModel> {
  /**
   * Held as providers so each dependency is fetched at get time, not when the factory is made.
   */
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private AvailableRewardsViewModel_Factory(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public AvailableRewardsViewModel get() {
    // One get per provider per call; whether instances are shared between view models depends on
    // each provider's scoping.
    return newInstance(rewardRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), stringResourcesProvider.get());
  }

  public static AvailableRewardsViewModel_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new AvailableRewardsViewModel_Factory(rewardRepositoryProvider, idlingResourceProvider, analyticsManagerProvider, stringResourcesProvider);
  }

  /**
   * Can be called directly with ready dependencies; the parameter order must match the
   * constructor's.
   */
  public static AvailableRewardsViewModel newInstance(RewardRepository rewardRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      StringResources stringResources) {
    return new AvailableRewardsViewModel(rewardRepository, idlingResource, analyticsManager, stringResources);
  }
}
