/*
 * Declares the method a Hilt component calls to inject a ScanFragment.
 */
package com.melvilor.ui.scan;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
