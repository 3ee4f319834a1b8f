/*
 * A component implementing this injects dependencies into a ResetPasswordSuccessFragment instance.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess;

public interface ResetPasswordSuccessFragment_GeneratedInjector {
  void injectResetPasswordSuccessFragment(
      ResetPasswordSuccessFragment resetPasswordSuccessFragment);
}
