package com.melvilor.ui.settings.transactionhistory;

public final class TransactionHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static com.melvilor.ui.settings.transactionhistory.TransactionHistoryViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, or lookup by this key misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.settings.transactionhistory.TransactionHistoryViewModel";
}
