/*
 * Declares one method that takes a SmilesHistoryFragment to inject dependencies into.
 */
package com.melvilor.ui.rewardsstore.smileshistory;

public interface SmilesHistoryFragment_GeneratedInjector {
  void injectSmilesHistoryFragment(SmilesHistoryFragment smilesHistoryFragment);
}
