/*
 * Declares the hook through which Hilt injects fields into RewardDetailsFragment.
 */
package com.melvilor.ui.rewarddetails;

public interface RewardDetailsFragment_GeneratedInjector {
  void injectRewardDetailsFragment(RewardDetailsFragment rewardDetailsFragment);
}
