/*
 * Supplies KeyModule's true marker to Dagger. get() boxes the boolean that provide() takes from
 * CartRewardsViewModel_HiltModules.KeyModule.provide(). The factory has no state, so create()
 * hands out one shared instance built lazily on first use.
 */
package com.melvilor.ui.cartrewards;

import dagger.internal.Factory;

public final class CartRewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartRewardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartRewardsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CartRewardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartRewardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
