/*
 * Builds a SmilesHistoryViewModel from six stored providers. Each get() call asks every provider
 * for one value and hands the six values to newInstance, which calls the view model's constructor.
 * The static newInstance also lets callers that already hold the dependencies skip the providers
 * entirely.
 */
package com.melvilor.ui.rewardsstore.smileshistory;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

/**
 * As a dagger Factory, this object can stand in for a Provider of SmilesHistoryViewModel.
 */
public final class SmilesHistoryViewModel_Factory implements Factory<SmilesHistoryViewModel> {
  /**
   * Stored only; no provider is queried until get() is called.
   */
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers as given. A null is not rejected here and surfaces only when get() calls
   * it.
   */
  public SmilesHistoryViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<StringResources> stringResourcesProvider, Provider<Clock> clockProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.clockProvider = clockProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SmilesHistoryViewModel get() {
    // Queries the providers once each, in constructor order, so every call yields a separate view
    // model instance.
    return newInstance(loyaltyRepositoryProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get(), stringResourcesProvider.get(), clockProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static form of the constructor, with the same six providers in the same order.
   */
  public static SmilesHistoryViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<StringResources> stringResourcesProvider, Provider<Clock> clockProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SmilesHistoryViewModel_Factory(loyaltyRepositoryProvider, savedStateHandleProvider, idlingResourceProvider, stringResourcesProvider, clockProvider, analyticsManagerProvider);
  }

  /**
   * Forwards the six values unchecked to the SmilesHistoryViewModel constructor.
   */
  public static SmilesHistoryViewModel newInstance(LoyaltyRepository loyaltyRepository,
      SavedStateHandle savedStateHandle, ScootersCountingIdlingResource idlingResource,
      StringResources stringResources, Clock clock, AnalyticsManager analyticsManager) {
    return new SmilesHistoryViewModel(loyaltyRepository, savedStateHandle, idlingResource, stringResources, clock, analyticsManager);
  }
}
