/*
 * Supplies the constant Boolean map entry for StatusBadgesViewModel through a stateless singleton
 * factory whose get boxes what KeyModule.provide returns.
 */
package com.melvilor.ui.rewards.statusbadges;

import dagger.internal.Factory;

public final class StatusBadgesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatusBadgesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatusBadgesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and the JVM makes that class
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    static final StatusBadgesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatusBadgesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
