/*
 * Supplies MapManagerImpl objects to Dagger, each built over a CurrentLocationRepository taken
 * from a provider that create stores and get resolves.
 */
package com.melvilor.map;

import com.melvilor.location.CurrentLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapManagerImpl_Factory implements Factory<MapManagerImpl> {
  private final Provider<CurrentLocationRepository> currentLocationRepositoryProvider;

  private MapManagerImpl_Factory(
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider) {
    this.currentLocationRepositoryProvider = currentLocationRepositoryProvider;
  }

  @Override
  public MapManagerImpl get() {
    // Each call resolves the repository and builds a new manager, so two calls give two managers
    // even when the provider hands back one repository.
    return newInstance(currentLocationRepositoryProvider.get());
  }

  public static MapManagerImpl_Factory create(
      Provider<CurrentLocationRepository> currentLocationRepositoryProvider) {
    return new MapManagerImpl_Factory(currentLocationRepositoryProvider);
  }


  /**
   * @return a new instance of MapManagerImpl with the given arguments.
   */

  public static MapManagerImpl newInstance(CurrentLocationRepository currentLocationRepository) {
    // Skips the provider, for callers already holding a repository.
    return new MapManagerImpl(currentLocationRepository);
  }
}
