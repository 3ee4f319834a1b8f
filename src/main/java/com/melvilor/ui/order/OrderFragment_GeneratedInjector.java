/*
 * Declares the single method a Dagger component uses to inject an OrderFragment.
 */
package com.melvilor.ui.order;

public interface OrderFragment_GeneratedInjector {
  void injectOrderFragment(OrderFragment orderFragment);
}
