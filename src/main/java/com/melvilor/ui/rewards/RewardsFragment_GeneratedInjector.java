/*
 * Declares one entry point that fills a RewardsFragment's injected members.
 */
package com.melvilor.ui.rewards;

public interface RewardsFragment_GeneratedInjector {
  void injectRewardsFragment(RewardsFragment rewardsFragment);
}
