/*
 * Supplies the KeyModule map value as a Factory<Boolean>. Here get boxes the result of provide,
 * which delegates to KeyModule.provide and so always yields true.
 */
package com.melvilor.ui.settings.autoreload;

import dagger.internal.Factory;

public final class AutoReloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoReloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoReloadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is built when create first touches this class.
   */
  private static final class InstanceHolder {
    static final AutoReloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoReloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
