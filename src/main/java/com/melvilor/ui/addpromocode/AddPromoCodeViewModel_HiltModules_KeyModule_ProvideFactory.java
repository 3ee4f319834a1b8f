/*
 * Exposes KeyModule's provide as a Dagger Factory of Boolean: create returns one shared instance,
 * and get delegates to provide, which always yields true.
 */
package com.melvilor.ui.addpromocode;

import dagger.internal.Factory;

public final class AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed into a Boolean to satisfy Factory's return type.
    return provide();
  }

  public static AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPromoCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
