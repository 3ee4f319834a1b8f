/*
 * Declares one entry point that fills an AvailableRewardsFragment's injected members.
 */
package com.melvilor.ui.rewards.availablerewards;

public interface AvailableRewardsFragment_GeneratedInjector {
  void injectAvailableRewardsFragment(AvailableRewardsFragment availableRewardsFragment);
}
