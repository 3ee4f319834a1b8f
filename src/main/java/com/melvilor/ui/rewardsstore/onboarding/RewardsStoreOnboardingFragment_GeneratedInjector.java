/*
 * Declares the method through which Hilt injects the dependencies of a
 * RewardsStoreOnboardingFragment.
 */
package com.melvilor.ui.rewardsstore.onboarding;

public interface RewardsStoreOnboardingFragment_GeneratedInjector {
  void injectRewardsStoreOnboardingFragment(RewardsStoreOnboardingFragment rewardsStoreOnboardingFragment);
}
