/*
 * Holds the class-name string used as the lazy map key for the KeyModule binding of this view
 * model.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess;

public final class RedeemRewardSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field that keeps the view model class referenced next to its key name.
   */
  static RedeemRewardSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessViewModel";
}
