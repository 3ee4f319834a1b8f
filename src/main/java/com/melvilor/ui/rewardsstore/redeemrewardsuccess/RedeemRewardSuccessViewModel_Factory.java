/*
 * Builds RedeemRewardSuccessViewModel objects for Dagger. The factory stores four providers,
 * including one for a SavedStateHandle. Each get() call reads every provider once and passes the
 * values, in constructor order, to newInstance, which calls the constructor. create() wraps a set
 * of providers in a new factory, and newInstance lets callers pass concrete objects directly.
 * Apart from the providers, nothing is shared between calls.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.domain.RevertRewardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemRewardSuccessViewModel_Factory implements Factory<RedeemRewardSuccessViewModel> {
  private final Provider<RevertRewardUseCase> revertRewardUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * The SavedStateHandle is supplied through a provider like the other dependencies, so get()
   * receives whatever handle that provider returns at call time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RedeemRewardSuccessViewModel_Factory(
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.revertRewardUseCaseProvider = revertRewardUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RedeemRewardSuccessViewModel get() {
    // Builds a new view model on each call. The argument order must match the constructor: use
    // case, idling resource, saved state handle, analytics manager.
    return newInstance(revertRewardUseCaseProvider.get(), idlingResourceProvider.get(), savedStateHandleProvider.get(), analyticsManagerProvider.get());
  }

  public static RedeemRewardSuccessViewModel_Factory create(
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RedeemRewardSuccessViewModel_Factory(revertRewardUseCaseProvider, idlingResourceProvider, savedStateHandleProvider, analyticsManagerProvider);
  }

  /**
   * Static construction path that skips the providers. The first parameter is passed through
   * unchanged as the constructor's first argument.
   */
  public static RedeemRewardSuccessViewModel newInstance(RevertRewardUseCase rruc,
      ScootersCountingIdlingResource idlingResource, SavedStateHandle savedStateHandle,
      AnalyticsManager analyticsManager) {
    return new RedeemRewardSuccessViewModel(rruc, idlingResource, savedStateHandle, analyticsManager);
  }
}
