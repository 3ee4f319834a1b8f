/*
 * Builds LoyaltyRepositoryImpl objects from five providers: StringResources, a LoyaltyApiService,
 * a Clock, the application CoroutineScope and a ScootersCountingIdlingResource. create() stores
 * them without resolving any. Each get() resolves all five in constructor order and passes them to
 * newInstance(), which makes a new repository.
 */
package com.melvilor.data;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.network.LoyaltyApiService;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private; create() is the only entry point, and the providers are kept as given, with no null
   * checks.
   */
  private LoyaltyRepositoryImpl_Factory(Provider<StringResources> stringResourcesProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
    this.clockProvider = clockProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    // Argument order follows the constructor: strings, api service, clock, scope, idling resource.
    // All five providers are asked again on each call.
    return newInstance(stringResourcesProvider.get(), loyaltyApiServiceProvider.get(), clockProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(
      Provider<StringResources> stringResourcesProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new LoyaltyRepositoryImpl_Factory(stringResourcesProvider, loyaltyApiServiceProvider, clockProvider, applicationScopeProvider, idlingResourceProvider);
  }

  /**
   * Direct path for callers holding ready values, for example a fixed Clock and their own scope.
   */
  public static LoyaltyRepositoryImpl newInstance(StringResources stringResources,
      LoyaltyApiService loyaltyApiService, Clock clock, CoroutineScope applicationScope,
      ScootersCountingIdlingResource idlingResource) {
    return new LoyaltyRepositoryImpl(stringResources, loyaltyApiService, clock, applicationScope, idlingResource);
  }
}
