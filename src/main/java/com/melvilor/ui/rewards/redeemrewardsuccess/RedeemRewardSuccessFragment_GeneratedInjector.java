/*
 * Declares the method Hilt calls to inject dependencies into RedeemRewardSuccessFragment.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess;

public interface RedeemRewardSuccessFragment_GeneratedInjector {
  void injectRedeemRewardSuccessFragment(RedeemRewardSuccessFragment redeemRewardSuccessFragment);
}
