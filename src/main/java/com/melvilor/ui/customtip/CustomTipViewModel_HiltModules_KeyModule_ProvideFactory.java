/*
 * Hands the KeyModule marker to Dagger through one shared factory; get() and provide() both
 * delegate to KeyModule.provide(), so they always yield true.
 */
package com.melvilor.ui.customtip;

import dagger.internal.Factory;

public final class CustomTipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomTipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomTipViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final CustomTipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomTipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
