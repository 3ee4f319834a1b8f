/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. Both get and provide delegate
 * to the module method, and create always returns one shared instance.
 */
package com.melvilor.ui.settings.attributions;

import dagger.internal.Factory;

public final class AttributionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttributionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttributionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class loads on the first create call, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    static final AttributionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttributionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
