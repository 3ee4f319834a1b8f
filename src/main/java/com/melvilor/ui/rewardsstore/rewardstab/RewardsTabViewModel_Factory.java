/*
 * Builds a RewardsTabViewModel from eight stored providers. Each get() call takes one value from
 * every provider and passes them to newInstance, which calls the view model's constructor. Because
 * newInstance is static, code that already holds the eight dependencies can build the view model
 * without any providers. The fields are set once and never reassigned, so one factory can serve
 * any number of get() calls.
 */
package com.melvilor.ui.rewardsstore.rewardstab;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.RewardsStoreRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

/**
 * As a dagger Factory, this object can be used wherever a Provider of RewardsTabViewModel is
 * expected.
 */
public final class RewardsTabViewModel_Factory implements Factory<RewardsTabViewModel> {
  /**
   * Each provider is only stored; none is asked for a value until get() runs, so building the
   * factory does no work on the dependencies.
   */
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Providers are kept exactly as passed, with no null checks, so a null provider fails only
   * later, inside get().
   */
  public RewardsTabViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rewardsStoreRepositoryProvider = rewardsStoreRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RewardsTabViewModel get() {
    // Providers are asked left to right in constructor order, once each per call. Whether a
    // dependency is new or shared is up to its provider, but the view model is a new object on
    // every call.
    return newInstance(loyaltyRepositoryProvider.get(), rewardRepositoryProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), rewardsStoreRepositoryProvider.get(), userRepositoryProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order.
   */
  public static RewardsTabViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider) {
    return new RewardsTabViewModel_Factory(loyaltyRepositoryProvider, rewardRepositoryProvider, savedStateHandleProvider, idlingResourceProvider, analyticsManagerProvider, rewardsStoreRepositoryProvider, userRepositoryProvider, clockProvider);
  }

  /**
   * Passes its arguments straight through with no checks, so a null reaches the
   * RewardsTabViewModel constructor unchanged.
   */
  public static RewardsTabViewModel newInstance(LoyaltyRepository loyaltyRepository,
      RewardRepository rewardRepository, SavedStateHandle savedStateHandle,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      RewardsStoreRepository rewardsStoreRepository, UserRepository userRepository, Clock clock) {
    return new RewardsTabViewModel(loyaltyRepository, rewardRepository, savedStateHandle, idlingResource, analyticsManager, rewardsStoreRepository, userRepository, clock);
  }
}
