/*
 * Builds OriginalRewardsViewModel instances from five providers: user, reward and start-up
 * repositories, an idling resource and an analytics manager. The constructor and create only store
 * the providers. Each get() resolves all five in order and hands the values to newInstance, which
 * calls the view model constructor, so every get() yields a new view model.
 */
package com.melvilor.ui.rewardsoriginal;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalRewardsViewModel_Factory implements Factory<OriginalRewardsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so resolution errors show up only in get().
   */
  public OriginalRewardsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the later ones are not
   * queried and no view model is built.
   */
  @Override
  public OriginalRewardsViewModel get() {
    return newInstance(userRepositoryProvider.get(), rewardRepositoryProvider.get(), appStartUpRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call builds a separate factory.
   */
  public static OriginalRewardsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OriginalRewardsViewModel_Factory(userRepositoryProvider, rewardRepositoryProvider, appStartUpRepositoryProvider, idlingResourceProvider, analyticsManagerProvider);
  }

  /**
   * Parameter order matches the OriginalRewardsViewModel constructor, so changing that constructor
   * means updating this signature, get(), create and the fields together.
   */
  public static OriginalRewardsViewModel newInstance(UserRepository userRepository,
      RewardRepository rewardRepository, AppStartUpRepository appStartUpRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager) {
    return new OriginalRewardsViewModel(userRepository, rewardRepository, appStartUpRepository, idlingResource, analyticsManager);
  }
}
