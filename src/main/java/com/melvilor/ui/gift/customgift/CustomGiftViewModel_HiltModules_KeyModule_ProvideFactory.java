/*
 * Exposes KeyModule's constant true value as a Dagger Factory. create always returns one shared
 * instance, and get and provide both delegate to KeyModule.provide.
 */
package com.melvilor.ui.gift.customgift;

import dagger.internal.Factory;

public final class CustomGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomGiftViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final CustomGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
