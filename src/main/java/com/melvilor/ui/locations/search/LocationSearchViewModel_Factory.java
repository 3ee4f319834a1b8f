/*
 * Creates LocationSearchViewModel instances from three providers. create stores the geolocation,
 * current-location and idling-resource providers. Each get() draws one value from each provider in
 * that order and passes them to newInstance, which calls the constructor. Every get() builds a new
 * view model. Callers holding ready dependencies can call newInstance directly.
 */
package com.melvilor.ui.locations.search;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.location.CurrentLocationRepository;
import com.melvilor.location.GeolocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<CurrentLocationRepository> currentLocationRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so instances come only through create.
   */
  private LocationSearchViewModel_Factory(
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.currentLocationRepositoryProvider = currentLocationRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // A provider that throws here stops construction before the constructor is called.
    return newInstance(geolocationRepositoryProvider.get(), currentLocationRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new LocationSearchViewModel_Factory(geolocationRepositoryProvider, currentLocationRepositoryProvider, idlingResourceProvider);
  }

  /**
   * The argument order mirrors the LocationSearchViewModel constructor and must be kept in step
   * with it.
   */
  public static LocationSearchViewModel newInstance(GeolocationRepository geolocationRepository,
      CurrentLocationRepository currentLocationRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new LocationSearchViewModel(geolocationRepository, currentLocationRepository, idlingResource);
  }
}
