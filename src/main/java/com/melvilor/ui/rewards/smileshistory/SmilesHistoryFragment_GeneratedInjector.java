/*
 * Declares the one method a component uses to inject a SmilesHistoryFragment.
 */
package com.melvilor.ui.rewards.smileshistory;

public interface SmilesHistoryFragment_GeneratedInjector {
  void injectSmilesHistoryFragment(SmilesHistoryFragment smilesHistoryFragment);
}
