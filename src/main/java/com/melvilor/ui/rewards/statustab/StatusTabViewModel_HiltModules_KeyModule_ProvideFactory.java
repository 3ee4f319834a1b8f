/*
 * Supplies the constant Boolean map entry for StatusTabViewModel through a stateless singleton
 * factory whose get boxes what KeyModule.provide returns.
 */
package com.melvilor.ui.rewards.statustab;

import dagger.internal.Factory;

public final class StatusTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatusTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatusTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, under the JVM's thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    static final StatusTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
