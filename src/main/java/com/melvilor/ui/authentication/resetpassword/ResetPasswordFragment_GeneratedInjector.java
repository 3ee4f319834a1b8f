/*
 * A component implementing this injects dependencies into a ResetPasswordFragment instance.
 */
package com.melvilor.ui.authentication.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
