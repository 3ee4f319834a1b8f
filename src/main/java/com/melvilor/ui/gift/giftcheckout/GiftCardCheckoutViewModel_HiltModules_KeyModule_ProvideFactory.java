/*
 * Exposes KeyModule's constant true value as a Dagger Factory for GiftCardCheckoutViewModel.
 * create always returns one shared instance, and get and provide both delegate to
 * KeyModule.provide.
 */
package com.melvilor.ui.gift.giftcheckout;

import dagger.internal.Factory;

public final class GiftCardCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftCardCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftCardCheckoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final GiftCardCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
