/*
 * Declares the method that injects dependencies into a CandyLandWheelSpinFragment instance.
 */
package com.melvilor.ui.candyland.wheelspin;

public interface CandyLandWheelSpinFragment_GeneratedInjector {
  void injectCandyLandWheelSpinFragment(CandyLandWheelSpinFragment candyLandWheelSpinFragment);
}
