/*
 * Declares the method through which Hilt injects the dependencies of a
 * RedeemRewardSuccessFragment.
 */
package com.melvilor.ui.rewardsstore.redeemrewardsuccess;

public interface RedeemRewardSuccessFragment_GeneratedInjector {
  void injectRedeemRewardSuccessFragment(RedeemRewardSuccessFragment redeemRewardSuccessFragment);
}
