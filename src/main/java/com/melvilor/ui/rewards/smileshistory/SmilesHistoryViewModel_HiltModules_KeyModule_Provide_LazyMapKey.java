/*
 * Holds the view model's fully qualified name for the lazy class key of the KeyModule entry.
 */
package com.melvilor.ui.rewards.smileshistory;

public final class SmilesHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.smileshistory.SmilesHistoryViewModel";

  static SmilesHistoryViewModel keepFieldType;
}
