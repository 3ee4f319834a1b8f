/*
 * Dagger factory for UserRepositoryImpl, which needs five dependencies: selected-location
 * persistence, the user and restaurant API services, the auth manager and string resources. create
 * stores one provider per dependency, get resolves all five on each call, and newInstance passes
 * them to the constructor in the order of that constructor's parameter list.
 */
package com.melvilor.data;

import com.melvilor.auth.AuthManager;
import com.melvilor.network.RestaurantApiService;
import com.melvilor.network.UserApiService;
import com.melvilor.persistence.SelectedLocationPersistence;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<SelectedLocationPersistence> selectedLocationPersistenceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<RestaurantApiService> restaurantApiServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private UserRepositoryImpl_Factory(
      Provider<SelectedLocationPersistence> selectedLocationPersistenceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<RestaurantApiService> restaurantApiServiceProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    this.selectedLocationPersistenceProvider = selectedLocationPersistenceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.restaurantApiServiceProvider = restaurantApiServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // None of the five dependencies is resolved until get runs, so building the factory itself
    // touches no service. Each get queries every provider again, in argument order.
    return newInstance(selectedLocationPersistenceProvider.get(), userApiServiceProvider.get(), restaurantApiServiceProvider.get(), authManagerProvider.get(), stringResourcesProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<SelectedLocationPersistence> selectedLocationPersistenceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<RestaurantApiService> restaurantApiServiceProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<StringResources> stringResourcesProvider) {
    // The constructor is private, so create is the only way to obtain this factory; the argument
    // order here must match the constructor's parameter order.
    return new UserRepositoryImpl_Factory(selectedLocationPersistenceProvider, userApiServiceProvider, restaurantApiServiceProvider, authManagerProvider, stringResourcesProvider);
  }

  // newInstance bypasses the providers, so a caller that already holds the five objects can build
  // the repository directly.
  public static UserRepositoryImpl newInstance(
      SelectedLocationPersistence selectedLocationPersistence, UserApiService userApiService,
      RestaurantApiService restaurantApiService, AuthManager authManager,
      StringResources stringResources) {
    return new UserRepositoryImpl(selectedLocationPersistence, userApiService, restaurantApiService, authManager, stringResources);
  }
}
