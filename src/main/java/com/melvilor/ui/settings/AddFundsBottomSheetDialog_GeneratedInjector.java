/*
 * Declares a single method that takes an AddFundsBottomSheetDialog whose members are to be
 * injected.
 */
package com.melvilor.ui.settings;

public interface AddFundsBottomSheetDialog_GeneratedInjector {
  void injectAddFundsBottomSheetDialog(AddFundsBottomSheetDialog addFundsBottomSheetDialog);
}
