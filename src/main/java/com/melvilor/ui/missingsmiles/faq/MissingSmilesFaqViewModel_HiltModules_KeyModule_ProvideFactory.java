/*
 * Supplies the KeyModule flag for MissingSmilesFaqViewModel as a Dagger factory through one shared
 * instance.
 */
package com.melvilor.ui.missingsmiles.faq;

import dagger.internal.Factory;

public final class MissingSmilesFaqViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the true from provide(), so get() returns Boolean.TRUE.
    return provide();
  }

  public static MissingSmilesFaqViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissingSmilesFaqViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final MissingSmilesFaqViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingSmilesFaqViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
