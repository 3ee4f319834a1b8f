/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. Both get and provide delegate
 * to the module method, and create always returns one shared instance.
 */
package com.melvilor.ui.settings.addfunds;

import dagger.internal.Factory;

public final class AddFundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFundsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFundsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class loads on the first create call, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    static final AddFundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
