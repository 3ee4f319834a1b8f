/*
 * Declares the method a component uses to inject a CheckoutFragment's dependencies.
 */
package com.melvilor.ui.checkout;

public interface CheckoutFragment_GeneratedInjector {
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
