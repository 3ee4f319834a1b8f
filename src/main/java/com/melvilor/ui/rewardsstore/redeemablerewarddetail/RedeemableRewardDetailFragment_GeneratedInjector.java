/*
 * Declares the method through which Hilt injects the dependencies of a
 * RedeemableRewardDetailFragment.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail;

public interface RedeemableRewardDetailFragment_GeneratedInjector {
  void injectRedeemableRewardDetailFragment(
      RedeemableRewardDetailFragment redeemableRewardDetailFragment);
}
