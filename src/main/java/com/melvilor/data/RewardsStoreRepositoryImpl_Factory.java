/*
 * Builds RewardsStoreRepositoryImpl objects from three providers: a RewardsStoreApiService, the
 * application CoroutineScope and a ScootersCountingIdlingResource. create() stores the providers
 * without resolving them. Each get() resolves all three in constructor order and passes them to
 * newInstance(), so every call yields a new repository.
 */
package com.melvilor.data;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.network.RewardsStoreApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RewardsStoreRepositoryImpl_Factory implements Factory<RewardsStoreRepositoryImpl> {
  private final Provider<RewardsStoreApiService> rewardsStoreApiServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so construction goes only through create(); the providers are stored unchanged, with
   * no null checks.
   */
  private RewardsStoreRepositoryImpl_Factory(
      Provider<RewardsStoreApiService> rewardsStoreApiServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.rewardsStoreApiServiceProvider = rewardsStoreApiServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public RewardsStoreRepositoryImpl get() {
    // The order is api service, scope, idling resource, matching newInstance(); no resolved value
    // is kept between calls.
    return newInstance(rewardsStoreApiServiceProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static RewardsStoreRepositoryImpl_Factory create(
      Provider<RewardsStoreApiService> rewardsStoreApiServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new RewardsStoreRepositoryImpl_Factory(rewardsStoreApiServiceProvider, applicationScopeProvider, idlingResourceProvider);
  }

  /**
   * Lets a caller supply each dependency directly and bypass the providers.
   */
  public static RewardsStoreRepositoryImpl newInstance(
      RewardsStoreApiService rewardsStoreApiService, CoroutineScope applicationScope,
      ScootersCountingIdlingResource idlingResource) {
    return new RewardsStoreRepositoryImpl(rewardsStoreApiService, applicationScope, idlingResource);
  }
}
