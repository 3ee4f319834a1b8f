/*
 * Supplies the constant true for the CandyLandHomeViewModel key entry by delegating to
 * KeyModule.provide.
 */
package com.melvilor.ui.candyland;

import dagger.internal.Factory;

public final class CandyLandHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CandyLandHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, since the factory
    // holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CandyLandHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CandyLandHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandyLandHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
