/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>. get() and provide() both pass
 * the call on to KeyModule.provide(), and create() hands out one shared instance.
 */
package com.melvilor.ui.settings.fundsandcreditdetails;

import dagger.internal.Factory;

public final class FundsAndCreditDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundsAndCreditDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call, because it is held in a static field.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundsAndCreditDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first create() call, and the JVM initialises a class only
   * once.
   */
  private static final class InstanceHolder {
    static final FundsAndCreditDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundsAndCreditDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
