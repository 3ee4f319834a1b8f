/*
 * Builds RedeemableRewardDetailViewModel objects for Dagger. The factory stores four providers:
 * start-up repository, rewards-store repository, idling resource and analytics manager. get() asks
 * each provider for one value and passes the four values, in constructor order, to newInstance,
 * which calls the constructor. The static create() wraps providers in a new factory, and
 * newInstance can be called directly with resolved objects. No state is kept beyond the providers.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.RewardsStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemableRewardDetailViewModel_Factory implements Factory<RedeemableRewardDetailViewModel> {
  /**
   * The factory holds providers, not instances, so nothing is resolved until get() is called.
   */
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RedeemableRewardDetailViewModel_Factory(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.rewardsStoreRepositoryProvider = rewardsStoreRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RedeemableRewardDetailViewModel get() {
    // Each call yields a fresh view model. The provider values are read at that moment, in
    // constructor parameter order.
    return newInstance(appStartUpRepositoryProvider.get(), rewardsStoreRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get());
  }

  public static RedeemableRewardDetailViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RedeemableRewardDetailViewModel_Factory(appStartUpRepositoryProvider, rewardsStoreRepositoryProvider, idlingResourceProvider, analyticsManagerProvider);
  }

  /**
   * Static so callers with concrete dependencies can build the view model without wrapping them in
   * providers.
   */
  public static RedeemableRewardDetailViewModel newInstance(
      AppStartUpRepository appStartUpRepository, RewardsStoreRepository rewardsStoreRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager) {
    return new RedeemableRewardDetailViewModel(appStartUpRepository, rewardsStoreRepository, idlingResource, analyticsManager);
  }
}
