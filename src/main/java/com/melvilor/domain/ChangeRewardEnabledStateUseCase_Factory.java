/*
 * Supplies ChangeRewardEnabledStateUseCase instances to Dagger by building one around a
 * RewardRepository. The repository Provider is stored at construction but not called then; each
 * get() call asks it for a repository and constructs a new use case from it.
 */
package com.melvilor.domain;

import com.melvilor.data.RewardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRewardEnabledStateUseCase_Factory implements Factory<ChangeRewardEnabledStateUseCase> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  public ChangeRewardEnabledStateUseCase_Factory(
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public ChangeRewardEnabledStateUseCase get() {
    // The provider is read here rather than in the constructor, so the repository is resolved only
    // when a use case is requested.
    return newInstance(rewardRepositoryProvider.get());
  }

  public static ChangeRewardEnabledStateUseCase_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new ChangeRewardEnabledStateUseCase_Factory(rewardRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case directly, without wrapping it in
   * a Provider.
   */
  public static ChangeRewardEnabledStateUseCase newInstance(RewardRepository rewardRepository) {
    return new ChangeRewardEnabledStateUseCase(rewardRepository);
  }
}
