/*
 * Declares the method that injects dependencies into a CandyLandHomeFragment instance.
 */
package com.melvilor.ui.candyland;

public interface CandyLandHomeFragment_GeneratedInjector {
  void injectCandyLandHomeFragment(CandyLandHomeFragment candyLandHomeFragment);
}
