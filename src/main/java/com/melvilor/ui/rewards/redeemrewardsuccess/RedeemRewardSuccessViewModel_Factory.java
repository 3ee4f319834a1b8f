/*
 * Builds RedeemRewardSuccessViewModel for Dagger from six providers. Among them are a
 * SavedStateHandle and a CoroutineScope, alongside the repositories, the use case, the idling
 * resource and the analytics manager. The static create stores the providers. Each get call reads
 * every provider once and passes the values, in constructor order, to newInstance, which calls the
 * constructor. No value is held between calls, so every view model receives whatever each provider
 * returns at that moment.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.RewardRepository;
import com.melvilor.domain.RevertRewardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RedeemRewardSuccessViewModel_Factory implements Factory<RedeemRewardSuccessViewModel> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<RevertRewardUseCase> revertRewardUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Read on every get like the others, so each view model receives whatever handle this provider
   * supplies at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The scope is taken from a provider rather than created here, so its lifetime is set by the
   * binding that supplies it, not by this factory.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Private, so instances come only from create, which takes the providers in field order.
   */
  private RedeemRewardSuccessViewModel_Factory(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.revertRewardUseCaseProvider = revertRewardUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public RedeemRewardSuccessViewModel get() {
    // Argument order must match newInstance: repository, revert use case, idling resource,
    // saved-state handle, analytics manager, then application scope. All six providers are queried
    // on every call before the constructor runs, so an exception from any provider stops
    // construction.
    return newInstance(rewardRepositoryProvider.get(), revertRewardUseCaseProvider.get(), idlingResourceProvider.get(), savedStateHandleProvider.get(), analyticsManagerProvider.get(), applicationScopeProvider.get());
  }

  public static RedeemRewardSuccessViewModel_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new RedeemRewardSuccessViewModel_Factory(rewardRepositoryProvider, revertRewardUseCaseProvider, idlingResourceProvider, savedStateHandleProvider, analyticsManagerProvider, applicationScopeProvider);
  }

  /**
   * Static, so code that already holds the six dependencies, for example in a test, can build the
   * view model without providers.
   */
  public static RedeemRewardSuccessViewModel newInstance(RewardRepository rewardRepository,
      RevertRewardUseCase revertRewardUseCase, ScootersCountingIdlingResource idlingResource,
      SavedStateHandle savedStateHandle, AnalyticsManager analyticsManager,
      CoroutineScope applicationScope) {
    return new RedeemRewardSuccessViewModel(rewardRepository, revertRewardUseCase, idlingResource, savedStateHandle, analyticsManager, applicationScope);
  }
}
