/*
 * Lets an injection component fill in the injected members of a given CustomTipFragment.
 */
package com.melvilor.ui.customtip;

public interface CustomTipFragment_GeneratedInjector {
  void injectCustomTipFragment(CustomTipFragment customTipFragment);
}
