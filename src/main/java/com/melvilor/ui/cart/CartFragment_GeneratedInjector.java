/*
 * Declares the method a component uses to inject a CartFragment's dependencies.
 */
package com.melvilor.ui.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
