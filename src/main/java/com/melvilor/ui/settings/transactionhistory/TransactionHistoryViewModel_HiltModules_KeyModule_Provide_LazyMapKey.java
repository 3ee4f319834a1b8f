package com.melvilor.ui.settings.transactionhistory;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static com.melvilor.ui.settings.transactionhistory.TransactionHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.transactionhistory.TransactionHistoryViewModel";
}
