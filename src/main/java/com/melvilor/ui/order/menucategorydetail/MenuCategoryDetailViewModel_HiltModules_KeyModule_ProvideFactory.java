/*
 * Exposes KeyModule's constant true as a stateless Factory<Boolean>. create returns a single
 * instance held in a nested class, which JVM class initialization creates on first access, and get
 * delegates through provide.
 */
package com.melvilor.ui.order.menucategorydetail;

import dagger.internal.Factory;

public final class MenuCategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MenuCategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MenuCategoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MenuCategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuCategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
