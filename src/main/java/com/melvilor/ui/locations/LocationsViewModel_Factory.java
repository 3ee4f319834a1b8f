/*
 * Builds LocationsViewModel instances from seven Dagger providers. create captures the providers
 * once. Each get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which just calls the constructor. Nothing is cached here, so every get() yields a
 * new view model built from whatever instances those bindings supply. newInstance is static, so a
 * caller that already holds the dependencies can build the view model without providers.
 */
package com.melvilor.ui.locations;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.RestaurantRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.location.CurrentLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  /**
   * Supplies the counting idling resource, which is passed as the second constructor argument.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<CurrentLocationRepository> currentLocationRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Supplies the CoroutineScope that the view model receives as its applicationScope argument.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Private, so callers get a factory only through create, which keeps this argument order.
   */
  private LocationsViewModel_Factory(Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.currentLocationRepositoryProvider = currentLocationRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Providers are read left to right on every call. If one throws, creation stops before the
    // constructor runs, and values already obtained for earlier arguments are discarded.
    return newInstance(restaurantRepositoryProvider.get(), idlingResourceProvider.get(), currentLocationRepositoryProvider.get(), analyticsManagerProvider.get(), userRepositoryProvider.get(), cartRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new LocationsViewModel_Factory(restaurantRepositoryProvider, idlingResourceProvider, currentLocationRepositoryProvider, analyticsManagerProvider, userRepositoryProvider, cartRepositoryProvider, applicationScopeProvider);
  }

  /**
   * The seven parameters pass straight through in the order received. They must stay aligned with
   * the LocationsViewModel constructor signature whenever that signature changes.
   */
  public static LocationsViewModel newInstance(RestaurantRepository restaurantRepository,
      ScootersCountingIdlingResource idlingResource,
      CurrentLocationRepository currentLocationRepository, AnalyticsManager analyticsManager,
      UserRepository userRepository, CartRepository cartRepository,
      CoroutineScope applicationScope) {
    return new LocationsViewModel(restaurantRepository, idlingResource, currentLocationRepository, analyticsManager, userRepository, cartRepository, applicationScope);
  }
}
