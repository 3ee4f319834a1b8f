/*
 * Supplies KeyModule's true marker to Dagger. get() boxes the boolean that provide() takes from
 * GiftCardPaymentViewModel_HiltModules.KeyModule.provide(). With no state to hold, the factory is
 * shared, and create() returns the single instance that the holder class builds lazily on first
 * access.
 */
package com.melvilor.ui.gift.giftpayment;

import dagger.internal.Factory;

public final class GiftCardPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftCardPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftCardPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GiftCardPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
