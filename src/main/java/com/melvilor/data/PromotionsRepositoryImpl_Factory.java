/*
 * Supplies PromotionsRepositoryImpl instances to the dependency graph. create() wraps a provider
 * of PromotionsApiService, and each get() asks that provider for a service and hands it to
 * newInstance, which runs the constructor. newInstance can also be called directly when a service
 * is already at hand.
 */
package com.melvilor.data;

import com.melvilor.network.PromotionsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromotionsRepositoryImpl_Factory implements Factory<PromotionsRepositoryImpl> {
  private final Provider<PromotionsApiService> promotionsApiServiceProvider;

  private PromotionsRepositoryImpl_Factory(
      Provider<PromotionsApiService> promotionsApiServiceProvider) {
    this.promotionsApiServiceProvider = promotionsApiServiceProvider;
  }

  @Override
  public PromotionsRepositoryImpl get() {
    // No instance is cached here, so every get() builds a new repository, and the provider is
    // queried again each time.
    return newInstance(promotionsApiServiceProvider.get());
  }

  public static PromotionsRepositoryImpl_Factory create(
      Provider<PromotionsApiService> promotionsApiServiceProvider) {
    return new PromotionsRepositoryImpl_Factory(promotionsApiServiceProvider);
  }

  public static PromotionsRepositoryImpl newInstance(PromotionsApiService promotionsApiService) {
    return new PromotionsRepositoryImpl(promotionsApiService);
  }
}
