/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create returns one shared
 * instance kept in InstanceHolder, which the JVM initializes on first access. get boxes the result
 * of provide, which is always true.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode;

import dagger.internal.Factory;

public final class AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPromoCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPromoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
