/*
 * Declares the hook through which EmailSentFragment receives its injected dependencies.
 */
package com.melvilor.ui.authentication.emailsent;

public interface EmailSentFragment_GeneratedInjector {
  void injectEmailSentFragment(EmailSentFragment emailSentFragment);
}
