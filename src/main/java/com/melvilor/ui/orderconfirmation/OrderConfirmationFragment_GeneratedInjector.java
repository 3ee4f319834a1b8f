/*
 * Declares the method through which a Hilt component injects an OrderConfirmationFragment
 * instance.
 */
package com.melvilor.ui.orderconfirmation;

public interface OrderConfirmationFragment_GeneratedInjector {
  void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);
}
