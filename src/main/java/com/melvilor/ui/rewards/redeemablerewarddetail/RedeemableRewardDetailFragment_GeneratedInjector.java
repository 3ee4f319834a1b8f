/*
 * Declares the method Hilt calls to inject dependencies into RedeemableRewardDetailFragment.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail;

public interface RedeemableRewardDetailFragment_GeneratedInjector {
  void injectRedeemableRewardDetailFragment(
      RedeemableRewardDetailFragment redeemableRewardDetailFragment);
}
