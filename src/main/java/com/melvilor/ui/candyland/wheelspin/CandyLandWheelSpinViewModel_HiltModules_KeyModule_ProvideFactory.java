/*
 * Supplies the constant true for the CandyLandWheelSpinViewModel key entry by delegating to
 * KeyModule.provide.
 */
package com.melvilor.ui.candyland.wheelspin;

import dagger.internal.Factory;

public final class CandyLandWheelSpinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CandyLandWheelSpinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared stateless instance, created on first access through the InstanceHolder
    // class rather than on each call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CandyLandWheelSpinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CandyLandWheelSpinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandyLandWheelSpinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
