/*
 * Declares the entry point that fills the injected members of an
 * EmailSignInAnnouncementDialogFragment.
 */
package com.melvilor.ui.authentication.welcome;

public interface EmailSignInAnnouncementDialogFragment_GeneratedInjector {
  void injectEmailSignInAnnouncementDialogFragment(
      EmailSignInAnnouncementDialogFragment emailSignInAnnouncementDialogFragment);
}
