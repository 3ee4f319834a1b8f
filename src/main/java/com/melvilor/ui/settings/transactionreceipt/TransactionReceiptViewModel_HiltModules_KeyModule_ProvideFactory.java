package com.melvilor.ui.settings.transactionreceipt;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's constant true as a Factory<Boolean>. create returns one shared instance held
 * in a nested holder class, and get boxes the result of provide, which forwards to
 * KeyModule.provide.
 */
public final class TransactionReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionReceiptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when this holder is first loaded, which happens on the first
   * call to create.
   */
  private static final class InstanceHolder {
    static final TransactionReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
