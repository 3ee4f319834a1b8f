/*
 * Supplies FeaturedRepositoryImpl objects for dependency injection. create wraps a provider of
 * FeaturedApiService, and each get call pulls a service from that provider and passes it to
 * newInstance, which calls the constructor directly. Nothing is cached here, so every get builds a
 * new repository.
 */
package com.melvilor.data;

import com.melvilor.network.FeaturedApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeaturedRepositoryImpl_Factory implements Factory<FeaturedRepositoryImpl> {
  private final Provider<FeaturedApiService> featuredApiServiceProvider;

  private FeaturedRepositoryImpl_Factory(Provider<FeaturedApiService> featuredApiServiceProvider) {
    this.featuredApiServiceProvider = featuredApiServiceProvider;
  }

  @Override
  public FeaturedRepositoryImpl get() {
    return newInstance(featuredApiServiceProvider.get());
  }

  public static FeaturedRepositoryImpl_Factory create(
      Provider<FeaturedApiService> featuredApiServiceProvider) {
    return new FeaturedRepositoryImpl_Factory(featuredApiServiceProvider);
  }

  public static FeaturedRepositoryImpl newInstance(FeaturedApiService featuredApiService) {
    return new FeaturedRepositoryImpl(featuredApiService);
  }
}
