/*
 * Builds RewardDetailsViewModel instances for Dagger from seven dependency providers. create only
 * stores the providers, so no dependency is resolved until get runs. Each get asks every provider
 * for a value and hands the results to newInstance, which invokes the constructor. Callers that
 * already hold the dependencies can call newInstance directly and skip the providers.
 */
package com.melvilor.ui.rewarddetails;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.domain.RevertRewardUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardDetailsViewModel_Factory implements Factory<RewardDetailsViewModel> {
  /**
   * The providers are final and never replaced, so one factory always draws from the same sources.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<RevertRewardUseCase> revertRewardUseCaseProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private so that the only way to obtain a factory is through create.
   */
  private RewardDetailsViewModel_Factory(Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.revertRewardUseCaseProvider = revertRewardUseCaseProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RewardDetailsViewModel get() {
    // Every call resolves all seven providers afresh and builds a new view model, so two calls
    // give two distinct instances even when the providers return shared dependencies. The argument
    // order must match the constructor's parameter order, so adding a dependency means updating
    // the fields, this call, create and newInstance together.
    return newInstance(idlingResourceProvider.get(), rewardRepositoryProvider.get(), revertRewardUseCaseProvider.get(), loyaltyRepositoryProvider.get(), appStartUpRepositoryProvider.get(), savedStateHandleProvider.get(), analyticsManagerProvider.get());
  }

  public static RewardDetailsViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<RevertRewardUseCase> revertRewardUseCaseProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RewardDetailsViewModel_Factory(idlingResourceProvider, rewardRepositoryProvider, revertRewardUseCaseProvider, loyaltyRepositoryProvider, appStartUpRepositoryProvider, savedStateHandleProvider, analyticsManagerProvider);
  }

  /**
   * Passes the dependencies straight to the constructor without checking them, so a null argument
   * reaches the view model unchanged.
   */
  public static RewardDetailsViewModel newInstance(
      ScootersCountingIdlingResource idlingResource, RewardRepository rewardRepository,
      RevertRewardUseCase revertRewardUseCase, LoyaltyRepository loyaltyRepository,
      AppStartUpRepository appStartUpRepository, SavedStateHandle savedStateHandle,
      AnalyticsManager analyticsManager) {
    return new RewardDetailsViewModel(idlingResource, rewardRepository, revertRewardUseCase, loyaltyRepository, appStartUpRepository, savedStateHandle, analyticsManager);
  }
}
