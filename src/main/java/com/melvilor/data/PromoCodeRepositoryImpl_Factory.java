/*
 * Builds PromoCodeRepositoryImpl objects from a PromoCodeApiService provider. get() resolves the
 * provider on each call and passes the service to newInstance(), which constructs a new
 * repository.
 */
package com.melvilor.data;

import com.melvilor.network.PromoCodeApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoCodeRepositoryImpl_Factory implements Factory<PromoCodeRepositoryImpl> {
  private final Provider<PromoCodeApiService> promoCodeApiServiceProvider;

  private PromoCodeRepositoryImpl_Factory(Provider<PromoCodeApiService> promoCodeApiServiceProvider) {
    this.promoCodeApiServiceProvider = promoCodeApiServiceProvider;
  }

  @Override
  public PromoCodeRepositoryImpl get() {
    // Looking the service up here, not in create(), defers resolving it until a repository is
    // needed.
    return newInstance(promoCodeApiServiceProvider.get());
  }

  public static PromoCodeRepositoryImpl_Factory create(
      Provider<PromoCodeApiService> promoCodeApiServiceProvider) {
    return new PromoCodeRepositoryImpl_Factory(promoCodeApiServiceProvider);
  }

  public static PromoCodeRepositoryImpl newInstance(PromoCodeApiService promoCodeApiService) {
    return new PromoCodeRepositoryImpl(promoCodeApiService);
  }
}
