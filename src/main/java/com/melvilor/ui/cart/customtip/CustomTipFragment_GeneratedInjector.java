/*
 * Declares the single method through which a Dagger component fills a CustomTipFragment's injected
 * fields.
 */
package com.melvilor.ui.cart.customtip;

public interface CustomTipFragment_GeneratedInjector {
  void injectCustomTipFragment(CustomTipFragment customTipFragment);
}
