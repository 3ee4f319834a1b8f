/*
 * Builds StatusTabViewModel instances for Dagger from five providers: loyalty and user
 * repositories, a Clock, analytics and an idling resource. create stores the providers once. Each
 * get asks every provider for one value and passes them, in constructor order, to newInstance,
 * which calls the constructor. The factory keeps no state beyond the five providers.
 */
package com.melvilor.ui.rewards.statustab;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class StatusTabViewModel_Factory implements Factory<StatusTabViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The Clock comes from the graph rather than being made here, so whichever Clock is bound there
   * is the one the view model receives.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private; outside callers go through create.
   */
  private StatusTabViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clockProvider = clockProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public StatusTabViewModel get() {
    // Creates a new view model on every call. Arguments are evaluated left to right, so the
    // providers are asked in constructor order.
    return newInstance(loyaltyRepositoryProvider.get(), userRepositoryProvider.get(), clockProvider.get(), analyticsManagerProvider.get(), idlingResourceProvider.get());
  }

  public static StatusTabViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Clock> clockProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new StatusTabViewModel_Factory(loyaltyRepositoryProvider, userRepositoryProvider, clockProvider, analyticsManagerProvider, idlingResourceProvider);
  }

  /**
   * Builds directly from values already in hand, with no providers involved.
   */
  public static StatusTabViewModel newInstance(LoyaltyRepository loyaltyRepository,
      UserRepository userRepository, Clock clock, AnalyticsManager analyticsManager,
      ScootersCountingIdlingResource idlingResource) {
    return new StatusTabViewModel(loyaltyRepository, userRepository, clock, analyticsManager, idlingResource);
  }
}
