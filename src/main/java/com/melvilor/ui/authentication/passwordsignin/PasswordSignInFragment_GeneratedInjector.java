/*
 * A component implementing this injects dependencies into a PasswordSignInFragment instance.
 */
package com.melvilor.ui.authentication.passwordsignin;

public interface PasswordSignInFragment_GeneratedInjector {
  void injectPasswordSignInFragment(PasswordSignInFragment passwordSignInFragment);
}
