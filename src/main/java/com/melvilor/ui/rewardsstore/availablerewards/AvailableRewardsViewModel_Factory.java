/*
 * Builds AvailableRewardsViewModel instances for Dagger from four providers: a reward repository,
 * an idling resource, an analytics manager and string resources. The constructor and create only
 * store the providers, so nothing is resolved until get runs. Each get asks every provider once
 * and passes the results to newInstance, which calls the view model's constructor directly.
 */
package com.melvilor.ui.rewardsstore.availablerewards;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.RewardRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableRewardsViewModel_Factory implements Factory<AvailableRewardsViewModel> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<StringResources> stringResourcesProvider;

  public AvailableRewardsViewModel_Factory(Provider<RewardRepository> rewardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  /**
   * Asks the providers again on every call, in constructor order. If a provider throws, the ones
   * after it are not asked and no view model is returned.
   */
  @Override
  public AvailableRewardsViewModel get() {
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
   * Lets a caller with already resolved dependencies build the view model directly. The argument
   * order matches the view model's constructor.
   */
  public static AvailableRewardsViewModel newInstance(RewardRepository rewardRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      StringResources stringResources) {
    return new AvailableRewardsViewModel(rewardRepository, idlingResource, analyticsManager, stringResources);
  }
}
