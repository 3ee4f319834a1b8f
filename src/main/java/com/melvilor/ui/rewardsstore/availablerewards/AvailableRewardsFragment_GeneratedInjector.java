/*
 * Declares the one method that injects dependencies into AvailableRewardsFragment.
 */
package com.melvilor.ui.rewardsstore.availablerewards;

public interface AvailableRewardsFragment_GeneratedInjector {
  void injectAvailableRewardsFragment(AvailableRewardsFragment availableRewardsFragment);
}
