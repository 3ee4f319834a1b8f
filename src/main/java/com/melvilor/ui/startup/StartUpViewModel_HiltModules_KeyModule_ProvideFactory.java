/*
 * Supplies the KeyModule flag as a Boolean; get and provide both defer to KeyModule.provide, and
 * create always returns one shared factory, built lazily when InstanceHolder is first loaded.
 */
package com.melvilor.ui.startup;

import dagger.internal.Factory;

public final class StartUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StartUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
