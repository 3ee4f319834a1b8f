/*
 * Exposes KeyModule's constant as a Dagger Factory of Boolean. The static create always returns
 * one shared instance, and both get and the static provide delegate to KeyModule.provide.
 */
package com.melvilor.ui.rewards.levelsbenefits;

import dagger.internal.Factory;

public final class LevelsBenefitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelsBenefitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelsBenefitsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's INSTANCE is built when the holder class is first initialized, which Java class
   * loading runs once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final LevelsBenefitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelsBenefitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
