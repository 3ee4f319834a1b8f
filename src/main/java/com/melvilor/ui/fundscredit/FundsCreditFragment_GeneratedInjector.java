/*
 * Lets an injection component fill in the injected members of a given FundsCreditFragment.
 */
package com.melvilor.ui.fundscredit;

public interface FundsCreditFragment_GeneratedInjector {
  void injectFundsCreditFragment(FundsCreditFragment fundsCreditFragment);
}
