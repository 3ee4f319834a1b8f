/*
 * Supplies GetRewardsUseCase instances to Dagger. Each get() call asks the stored RewardRepository
 * provider for a repository and passes it to newInstance, which constructs a new use case.
 */
package com.melvilor.domain;

import com.melvilor.data.RewardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRewardsUseCase_Factory implements Factory<GetRewardsUseCase> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  public GetRewardsUseCase_Factory(Provider<RewardRepository> rewardRepositoryProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public GetRewardsUseCase get() {
    return newInstance(rewardRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no repository is obtained until get() runs.
   */
  public static GetRewardsUseCase_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new GetRewardsUseCase_Factory(rewardRepositoryProvider);
  }

  public static GetRewardsUseCase newInstance(RewardRepository rewardRepository) {
    return new GetRewardsUseCase(rewardRepository);
  }
}
