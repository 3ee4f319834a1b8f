/*
 * Declares the injection entry point that fills an AddFundsFragment's dependencies.
 */
package com.melvilor.ui.settings.addfunds;

public interface AddFundsFragment_GeneratedInjector {
  void injectAddFundsFragment(AddFundsFragment addFundsFragment);
}
