/*
 * Builds CartRepositoryImpl objects from an OrderApiService provider. get() asks the provider on
 * every call and constructs a new repository from the result through newInstance().
 */
package com.melvilor.data;

import com.melvilor.network.OrderApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartRepositoryImpl_Factory implements Factory<CartRepositoryImpl> {
  private final Provider<OrderApiService> orderApiServiceProvider;

  private CartRepositoryImpl_Factory(Provider<OrderApiService> orderApiServiceProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
  }

  @Override
  public CartRepositoryImpl get() {
    return newInstance(orderApiServiceProvider.get());
  }

  public static CartRepositoryImpl_Factory create(
      Provider<OrderApiService> orderApiServiceProvider) {
    return new CartRepositoryImpl_Factory(orderApiServiceProvider);
  }

  /**
   * Direct construction path that needs no provider, given an OrderApiService already in hand.
   */
  public static CartRepositoryImpl newInstance(OrderApiService orderApiService) {
    return new CartRepositoryImpl(orderApiService);
  }
}
