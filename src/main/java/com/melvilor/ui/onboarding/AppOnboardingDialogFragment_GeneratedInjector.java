/*
 * Declares the single method a Dagger component uses to inject an AppOnboardingDialogFragment.
 */
package com.melvilor.ui.onboarding;

public interface AppOnboardingDialogFragment_GeneratedInjector {
  void injectAppOnboardingDialogFragment(AppOnboardingDialogFragment appOnboardingDialogFragment);
}
