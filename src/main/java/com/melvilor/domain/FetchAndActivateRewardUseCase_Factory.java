/*
 * Supplies FetchAndActivateRewardUseCase objects to Dagger, pairing a reward repository with an
 * application-level CoroutineScope. The private constructor means the factory can only be built
 * through create, which stores the two providers. get pulls a value from each and passes them to
 * newInstance.
 */
package com.melvilor.domain;

import com.melvilor.data.RewardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FetchAndActivateRewardUseCase_Factory implements Factory<FetchAndActivateRewardUseCase> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private FetchAndActivateRewardUseCase_Factory(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public FetchAndActivateRewardUseCase get() {
    // Each call asks both providers again, so whether the repository and scope are shared across
    // use cases depends on how those providers are bound, not on this factory.
    return newInstance(rewardRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static FetchAndActivateRewardUseCase_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new FetchAndActivateRewardUseCase_Factory(rewardRepositoryProvider, applicationScopeProvider);
  }

  public static FetchAndActivateRewardUseCase newInstance(RewardRepository rewardRepository,
      CoroutineScope applicationScope) {
    return new FetchAndActivateRewardUseCase(rewardRepository, applicationScope);
  }
}
