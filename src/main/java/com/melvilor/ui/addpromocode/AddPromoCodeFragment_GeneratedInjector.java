/*
 * Declares one hook for injecting dependencies into an AddPromoCodeFragment instance.
 */
package com.melvilor.ui.addpromocode;

public interface AddPromoCodeFragment_GeneratedInjector {
  void injectAddPromoCodeFragment(AddPromoCodeFragment addPromoCodeFragment);
}
