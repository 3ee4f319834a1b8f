/*
 * Supplies RevertRewardUseCase to Dagger, wiring together a rewards store repository, a reward
 * repository, an application CoroutineScope and a ScootersCountingIdlingResource. The factory
 * keeps the four providers it receives in create, and get resolves them in declaration order and
 * passes the results to newInstance, which calls the constructor. No dependency is resolved until
 * get is called.
 */
package com.melvilor.domain;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.RewardsStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RevertRewardUseCase_Factory implements Factory<RevertRewardUseCase> {
  private final Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * The idling resource is the fourth and last argument everywhere it is passed: the constructor,
   * create, get and newInstance.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private RevertRewardUseCase_Factory(Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.rewardsStoreRepositoryProvider = rewardsStoreRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public RevertRewardUseCase get() {
    // Both repositories come before the scope and the idling resource; because the two repository
    // types differ, the compiler catches a swap between them.
    return newInstance(rewardsStoreRepositoryProvider.get(), rewardRepositoryProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static RevertRewardUseCase_Factory create(
      Provider<RewardsStoreRepository> rewardsStoreRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new RevertRewardUseCase_Factory(rewardsStoreRepositoryProvider, rewardRepositoryProvider, applicationScopeProvider, idlingResourceProvider);
  }

  /**
   * This is a direct constructor call with no provider lookup, and each call returns a separate
   * use case.
   */
  public static RevertRewardUseCase newInstance(
      RewardsStoreRepository rewardsStoreRepository, RewardRepository rewardRepository,
      CoroutineScope applicationScope, ScootersCountingIdlingResource idlingResource) {
    return new RevertRewardUseCase(rewardsStoreRepository, rewardRepository, applicationScope, idlingResource);
  }
}
