/*
 * Builds StatusBadgesViewModel instances for Dagger from three providers. create stores the
 * providers once, and each get pulls one value from every provider and hands them to newInstance,
 * which calls the constructor.
 */
package com.melvilor.ui.rewards.statusbadges;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only providers and never a view model, so one factory can serve any number of get calls.
 */
public final class StatusBadgesViewModel_Factory implements Factory<StatusBadgesViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private StatusBadgesViewModel_Factory(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public StatusBadgesViewModel get() {
    // Each call constructs a new view model. Java evaluates the arguments left to right, so the
    // providers are asked in this order, which must match the constructor's parameter order.
    return newInstance(loyaltyRepositoryProvider.get(), analyticsManagerProvider.get(), idlingResourceProvider.get());
  }

  public static StatusBadgesViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new StatusBadgesViewModel_Factory(loyaltyRepositoryProvider, analyticsManagerProvider, idlingResourceProvider);
  }

  public static StatusBadgesViewModel newInstance(LoyaltyRepository loyaltyRepository,
      AnalyticsManager analyticsManager, ScootersCountingIdlingResource idlingResource) {
    return new StatusBadgesViewModel(loyaltyRepository, analyticsManager, idlingResource);
  }
}
