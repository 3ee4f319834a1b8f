/*
 * Declares the hook through which EmailFAQsFragment receives its injected dependencies.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq;

public interface EmailFAQsFragment_GeneratedInjector {
  void injectEmailFAQsFragment(EmailFAQsFragment emailFAQsFragment);
}
