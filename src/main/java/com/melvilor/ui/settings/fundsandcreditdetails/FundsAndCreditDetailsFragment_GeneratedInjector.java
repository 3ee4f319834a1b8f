/*
 * Declares one method that takes a FundsAndCreditDetailsFragment and injects its dependencies.
 */
package com.melvilor.ui.settings.fundsandcreditdetails;

public interface FundsAndCreditDetailsFragment_GeneratedInjector {
  void injectFundsAndCreditDetailsFragment(FundsAndCreditDetailsFragment fundsAndCreditDetailsFragment);
}
