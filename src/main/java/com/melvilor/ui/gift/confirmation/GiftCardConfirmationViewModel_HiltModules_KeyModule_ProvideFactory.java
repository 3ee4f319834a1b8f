/*
 * Provides the GiftCardConfirmationViewModel key marker through a single shared factory. get()
 * boxes what provide() returns, and provide() forwards to KeyModule.provide(), so the result is
 * always true.
 */
package com.melvilor.ui.gift.confirmation;

import dagger.internal.Factory;

public final class GiftCardConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftCardConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftCardConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once by the JVM, on first access from create().
   */
  private static final class InstanceHolder {
    static final GiftCardConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
