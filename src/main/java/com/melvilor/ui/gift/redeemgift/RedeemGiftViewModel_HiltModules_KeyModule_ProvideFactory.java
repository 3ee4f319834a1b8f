/*
 * Supplies KeyModule's map value, which is always true, as a Factory<Boolean>. get boxes the
 * result of provide, and create hands out one shared instance.
 */
package com.melvilor.ui.gift.redeemgift;

import dagger.internal.Factory;

public final class RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first access, so the single instance is built when
    // create is first called, and the JVM makes that step thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedeemGiftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
