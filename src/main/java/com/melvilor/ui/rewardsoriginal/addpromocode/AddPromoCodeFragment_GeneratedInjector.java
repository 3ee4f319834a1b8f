/*
 * Declares the one method that injects dependencies into AddPromoCodeFragment.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode;

public interface AddPromoCodeFragment_GeneratedInjector {
  void injectAddPromoCodeFragment(AddPromoCodeFragment addPromoCodeFragment);
}
