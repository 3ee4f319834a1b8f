/*
 * Declares the method a component uses to inject a WelcomeFragment's dependencies.
 */
package com.melvilor.ui.authentication.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
