/*
 * Builds RewardsTabViewModel instances for Dagger from nine dependencies, each reached through its
 * own Provider. The static create method stores the providers in a new factory. Each later get
 * call asks every provider for a value at that moment and hands all nine to newInstance, which
 * calls the view model constructor. Nothing is cached here, so every get call yields a separate
 * view model; whether the dependencies themselves are shared is up to the providers.
 */
package com.melvilor.ui.rewards.rewardstab;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.RewardsStoreRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class RewardsTabViewModel_Factory implements Factory<RewardsTabViewModel> {
  /**
   * One provider per constructor argument, kept unresolved until get runs; none of them is read
   * when the factory is built.
   */
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<StringResources> stringResourcesProvider;

  /**
   * Private, so factories come only from create; it copies the nine providers as given and does no
   * null checks of its own.
   */
  private RewardsTabViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.rewardsStoreRepositoryProvider = rewardsStoreRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clockProvider = clockProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  /**
   * Resolves all nine providers in constructor order and builds a fresh view model, so two calls
   * give two distinct instances because newInstance always uses new.
   */
  @Override
  public RewardsTabViewModel get() {
    return newInstance(loyaltyRepositoryProvider.get(), rewardRepositoryProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), rewardsStoreRepositoryProvider.get(), userRepositoryProvider.get(), clockProvider.get(), stringResourcesProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor; each call returns a new factory,
   * not a shared one.
   */
  public static RewardsTabViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider,
      Provider<StringResources> stringResourcesProvider) {
    return new RewardsTabViewModel_Factory(loyaltyRepositoryProvider, rewardRepositoryProvider, savedStateHandleProvider, idlingResourceProvider, analyticsManagerProvider, rewardsStoreRepositoryProvider, userRepositoryProvider, clockProvider, stringResourcesProvider);
  }

  /**
   * Builds the view model directly from already-resolved values, bypassing the providers. Its
   * argument order mirrors the RewardsTabViewModel constructor, so a change to that constructor
   * needs the same change here and in get.
   */
  public static RewardsTabViewModel newInstance(LoyaltyRepository loyaltyRepository,
      RewardRepository rewardRepository, SavedStateHandle savedStateHandle,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      RewardsStoreRepository rewardsStoreRepository, UserRepository userRepository, Clock clock,
      StringResources stringResources) {
    return new RewardsTabViewModel(loyaltyRepository, rewardRepository, savedStateHandle, idlingResource, analyticsManager, rewardsStoreRepository, userRepository, clock, stringResources);
  }
}
