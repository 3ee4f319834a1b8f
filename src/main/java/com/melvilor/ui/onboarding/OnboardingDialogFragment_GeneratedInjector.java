/*
 * Declares the method through which OnboardingDialogFragment receives its injected dependencies.
 */
package com.melvilor.ui.onboarding;

public interface OnboardingDialogFragment_GeneratedInjector {
  void injectOnboardingDialogFragment(OnboardingDialogFragment onboardingDialogFragment);
}
