/*
 * Supplies ScanRewardsViewModel instances to Dagger from three dependencies: an idling resource, a
 * rewards-loading use case and a reward-state-changing use case. The three providers are held from
 * construction. get() resolves all three and hands them to newInstance, which calls the view model
 * constructor. Nothing is resolved until get() is called, and each call yields a separate view
 * model.
 */
package com.melvilor.ui.scanrewards;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.domain.ChangeRewardEnabledStateUseCase;
import com.melvilor.domain.GetRewardsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanRewardsViewModel_Factory implements Factory<ScanRewardsViewModel> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetRewardsUseCase> getRewardsUseCaseProvider;

  private final Provider<ChangeRewardEnabledStateUseCase> changeRewardEnabledStateUseCaseProvider;

  public ScanRewardsViewModel_Factory(Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<ChangeRewardEnabledStateUseCase> changeRewardEnabledStateUseCaseProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.getRewardsUseCaseProvider = getRewardsUseCaseProvider;
    this.changeRewardEnabledStateUseCaseProvider = changeRewardEnabledStateUseCaseProvider;
  }

  @Override
  public ScanRewardsViewModel get() {
    // The providers are read in the same order as the view model's constructor parameters: idling
    // resource, rewards use case, state-change use case. Adding a dependency means adding a field,
    // a constructor argument and a get() call here in matching order.
    return newInstance(idlingResourceProvider.get(), getRewardsUseCaseProvider.get(), changeRewardEnabledStateUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none of them is called here, so building the factory cannot fail on
   * a missing dependency.
   */
  public static ScanRewardsViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<ChangeRewardEnabledStateUseCase> changeRewardEnabledStateUseCaseProvider) {
    return new ScanRewardsViewModel_Factory(idlingResourceProvider, getRewardsUseCaseProvider, changeRewardEnabledStateUseCaseProvider);
  }

  /**
   * The argument order must match the ScanRewardsViewModel constructor, because this method passes
   * its parameters straight through.
   */
  public static ScanRewardsViewModel newInstance(
      ScootersCountingIdlingResource idlingResource, GetRewardsUseCase getRewardsUseCase,
      ChangeRewardEnabledStateUseCase changeRewardEnabledStateUseCase) {
    return new ScanRewardsViewModel(idlingResource, getRewardsUseCase, changeRewardEnabledStateUseCase);
  }
}
