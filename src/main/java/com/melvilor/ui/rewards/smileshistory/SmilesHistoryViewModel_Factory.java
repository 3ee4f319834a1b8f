/*
 * Builds SmilesHistoryViewModel instances for Dagger from six dependencies held as Providers. The
 * create method stores the providers in a new factory. The get method reads each provider at call
 * time and passes the values to newInstance, which invokes the view model constructor. No instance
 * is cached, so each get call yields a new view model.
 */
package com.melvilor.ui.rewards.smileshistory;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class SmilesHistoryViewModel_Factory implements Factory<SmilesHistoryViewModel> {
  /**
   * These providers stay unresolved until get runs; the factory never reads them before then.
   */
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so only create builds a factory; it copies the six providers unchanged.
   */
  private SmilesHistoryViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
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

  /**
   * Reads all six providers anew on every call, in constructor order, then builds a new view
   * model.
   */
  @Override
  public SmilesHistoryViewModel get() {
    return newInstance(loyaltyRepositoryProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get(), stringResourcesProvider.get(), clockProvider.get(), analyticsManagerProvider.get());
  }

  public static SmilesHistoryViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<StringResources> stringResourcesProvider, Provider<Clock> clockProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SmilesHistoryViewModel_Factory(loyaltyRepositoryProvider, savedStateHandleProvider, idlingResourceProvider, stringResourcesProvider, clockProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from ready values without providers. The argument order follows the
   * SmilesHistoryViewModel constructor, so a change there needs the same change here and in get.
   */
  public static SmilesHistoryViewModel newInstance(LoyaltyRepository loyaltyRepository,
      SavedStateHandle savedStateHandle, ScootersCountingIdlingResource idlingResource,
      StringResources stringResources, Clock clock, AnalyticsManager analyticsManager) {
    return new SmilesHistoryViewModel(loyaltyRepository, savedStateHandle, idlingResource, stringResources, clock, analyticsManager);
  }
}
