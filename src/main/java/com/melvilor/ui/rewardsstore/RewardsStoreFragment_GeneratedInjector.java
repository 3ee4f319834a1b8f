/*
 * Declares the one method that injects dependencies into RewardsStoreFragment.
 */
package com.melvilor.ui.rewardsstore;

public interface RewardsStoreFragment_GeneratedInjector {
  void injectRewardsStoreFragment(RewardsStoreFragment rewardsStoreFragment);
}
