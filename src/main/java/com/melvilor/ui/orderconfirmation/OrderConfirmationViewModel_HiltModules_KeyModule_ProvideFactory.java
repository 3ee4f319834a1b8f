/*
 * Exposes KeyModule's entry as a Factory<Boolean>. Both get and provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.melvilor.ui.orderconfirmation;

import dagger.internal.Factory;

public final class OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the single instance is built when the JVM first initializes it, on the first
   * create call, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
