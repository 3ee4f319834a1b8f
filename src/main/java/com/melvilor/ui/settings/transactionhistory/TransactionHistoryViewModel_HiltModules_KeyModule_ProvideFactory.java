package com.melvilor.ui.settings.transactionhistory;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's constant true as a Factory<Boolean>. create hands back a single shared
 * instance from a nested holder class, and get boxes the value of provide, which simply forwards
 * to KeyModule.provide.
 */
public final class TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first loaded, which is on the first call to
   * create, not when the outer class loads.
   */
  private static final class InstanceHolder {
    static final TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
