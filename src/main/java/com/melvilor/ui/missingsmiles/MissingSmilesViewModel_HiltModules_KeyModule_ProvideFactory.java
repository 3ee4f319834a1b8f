/*
 * Supplies the KeyModule flag for MissingSmilesViewModel as a Dagger factory through one shared
 * instance.
 */
package com.melvilor.ui.missingsmiles;

import dagger.internal.Factory;

public final class MissingSmilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the true from provide(), so get() returns Boolean.TRUE.
    return provide();
  }

  public static MissingSmilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissingSmilesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final MissingSmilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingSmilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
