/*
 * Declares the method Hilt calls to inject dependencies into RewardsOnboardingDialogFragment.
 */
package com.melvilor.ui.rewards.onboarding;

public interface RewardsOnboardingDialogFragment_GeneratedInjector {
  void injectRewardsOnboardingDialogFragment(
      RewardsOnboardingDialogFragment rewardsOnboardingDialogFragment);
}
