/*
 * Supplies the KeyModule map value as a Factory<Boolean>. Here get boxes the result of provide,
 * which delegates to KeyModule.provide and so always yields true.
 */
package com.melvilor.ui.settings.faqlist;

import dagger.internal.Factory;

public final class FAQListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FAQListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FAQListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is built when create first touches this class.
   */
  private static final class InstanceHolder {
    static final FAQListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FAQListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
