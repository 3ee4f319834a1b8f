/*
 * Builds CartRewardsViewModel for Dagger and hands it a ScootersCountingIdlingResource. The
 * constructor only stores the provider. Each get() asks that provider again, so every new view
 * model receives whatever instance the provider returns at that moment, whether shared or fresh.
 */
package com.melvilor.ui.cartrewards;

import com.melvilor.ScootersCountingIdlingResource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRewardsViewModel_Factory implements Factory<CartRewardsViewModel> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  public CartRewardsViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public CartRewardsViewModel get() {
    return newInstance(idlingResourceProvider.get());
  }

  public static CartRewardsViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new CartRewardsViewModel_Factory(idlingResourceProvider);
  }

  /**
   * Constructs the view model directly from a resource the caller already holds, bypassing the
   * provider.
   */
  public static CartRewardsViewModel newInstance(ScootersCountingIdlingResource idlingResource) {
    return new CartRewardsViewModel(idlingResource);
  }
}
