/*
 * Declares the hook through which EmailSignInFragment receives its injected dependencies.
 */
package com.melvilor.ui.authentication.emailsignin;

public interface EmailSignInFragment_GeneratedInjector {
  void injectEmailSignInFragment(EmailSignInFragment emailSignInFragment);
}
