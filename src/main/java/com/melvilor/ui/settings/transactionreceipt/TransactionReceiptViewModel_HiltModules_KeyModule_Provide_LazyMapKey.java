package com.melvilor.ui.settings.transactionreceipt;

public final class TransactionReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static com.melvilor.ui.settings.transactionreceipt.TransactionReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.transactionreceipt.TransactionReceiptViewModel";
}
