/*
 * Declares a single method that takes a ScanTabFragment whose members are to be injected.
 */
package com.melvilor.ui.scan;

public interface ScanTabFragment_GeneratedInjector {
  void injectScanTabFragment(ScanTabFragment scanTabFragment);
}
