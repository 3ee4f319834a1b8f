/*
 * Supplies KeyModule's map value for the preview view model, which is always true, as a
 * Factory<Boolean>. get boxes the result of provide, and create returns one shared instance.
 */
package com.melvilor.ui.gift.redeemgiftpreview;

import dagger.internal.Factory;

public final class RedeemGiftPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedeemGiftPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so INSTANCE is built once, on the first create
    // call, with JVM-guaranteed thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedeemGiftPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RedeemGiftPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemGiftPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
