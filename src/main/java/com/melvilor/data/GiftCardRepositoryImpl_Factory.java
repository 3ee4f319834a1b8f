/*
 * Builds GiftCardRepositoryImpl objects from a GiftCardApiService provider. create() wraps the
 * provider, and get() resolves it and hands the value to newInstance() for a new repository each
 * time.
 */
package com.melvilor.data;

import com.melvilor.network.GiftCardApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GiftCardRepositoryImpl_Factory implements Factory<GiftCardRepositoryImpl> {
  private final Provider<GiftCardApiService> giftCardApiServiceProvider;

  private GiftCardRepositoryImpl_Factory(Provider<GiftCardApiService> giftCardApiServiceProvider) {
    this.giftCardApiServiceProvider = giftCardApiServiceProvider;
  }

  @Override
  public GiftCardRepositoryImpl get() {
    return newInstance(giftCardApiServiceProvider.get());
  }

  public static GiftCardRepositoryImpl_Factory create(
      Provider<GiftCardApiService> giftCardApiServiceProvider) {
    return new GiftCardRepositoryImpl_Factory(giftCardApiServiceProvider);
  }

  /**
   * Constructs without any provider, from a GiftCardApiService the caller already holds.
   */
  public static GiftCardRepositoryImpl newInstance(GiftCardApiService giftCardApiService) {
    return new GiftCardRepositoryImpl(giftCardApiService);
  }
}
