/*
 * Declares one method that fills in a RewardsOnboardingFragment's dependencies.
 */
package com.melvilor.ui.rewards.onboarding;

public interface RewardsOnboardingFragment_GeneratedInjector {
  void injectRewardsOnboardingFragment(RewardsOnboardingFragment rewardsOnboardingFragment);
}
