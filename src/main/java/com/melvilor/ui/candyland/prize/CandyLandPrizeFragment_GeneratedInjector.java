/*
 * Declares the method that injects dependencies into a CandyLandPrizeFragment instance.
 */
package com.melvilor.ui.candyland.prize;

public interface CandyLandPrizeFragment_GeneratedInjector {
  void injectCandyLandPrizeFragment(CandyLandPrizeFragment candyLandPrizeFragment);
}
