/*
 * Supplies KeyModule's true marker to Dagger. get() boxes the boolean that provide() obtains by
 * delegating to CustomTipViewModel_HiltModules.KeyModule.provide(). Because the factory keeps no
 * state, create() returns one shared instance that is built lazily through the holder class.
 */
package com.melvilor.ui.cart.customtip;

import dagger.internal.Factory;

public final class CustomTipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomTipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomTipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomTipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomTipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
