/*
 * Builds RedeemableRewardDetailViewModel for Dagger from four providers. The static create stores
 * the providers in a new factory. Each get call reads one value from every provider and hands them
 * to newInstance, which calls the view model's constructor with them unchanged. No value is cached
 * between calls.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.RewardsStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedeemableRewardDetailViewModel_Factory implements Factory<RedeemableRewardDetailViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order as
   * the fields.
   */
  private RedeemableRewardDetailViewModel_Factory(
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
    // Arguments follow the constructor's order: app start-up repository, rewards store repository,
    // idling resource, then analytics manager. Swapping two of them would not compile, because
    // each has a distinct type. Every call reads all four providers again, so whether objects are
    // shared between view models is decided by each binding's scope.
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
   * Static, so code that already holds the four dependencies can build the view model without
   * providers.
   */
  public static RedeemableRewardDetailViewModel newInstance(
      AppStartUpRepository appStartUpRepository, RewardsStoreRepository rewardsStoreRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager) {
    return new RedeemableRewardDetailViewModel(appStartUpRepository, rewardsStoreRepository, idlingResource, analyticsManager);
  }
}
