/*
 * Wraps KeyModule's constant flag in a single shared Dagger factory.
 */
package com.melvilor.ui.rewards.dealstab;

import dagger.internal.Factory;

public final class DealsTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the boolean from provide.
    return provide();
  }

  public static DealsTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DealsTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the instance is made lazily and only once.
   */
  private static final class InstanceHolder {
    static final DealsTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealsTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
