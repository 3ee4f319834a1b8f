/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>. get() and provide() both pass
 * the call on to KeyModule.provide(), and create() returns one shared instance.
 */
package com.melvilor.ui.settings.paymentmethods;

import dagger.internal.Factory;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, held in a static field.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentMethodsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised on the first create() call, and the JVM initialises a class only
   * once.
   */
  private static final class InstanceHolder {
    static final PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
