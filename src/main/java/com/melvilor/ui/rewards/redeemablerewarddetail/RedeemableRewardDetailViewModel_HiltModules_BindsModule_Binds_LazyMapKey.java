/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding of this view
 * model.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail;

public final class RedeemableRewardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that keeps the view model class referenced next to its key name.
   */
  static RedeemableRewardDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailViewModel";
}
