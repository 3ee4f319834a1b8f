/*
 * Declares a single method that takes an AboutScanFragment whose members are to be injected.
 */
package com.melvilor.ui.scan.about;

public interface AboutScanFragment_GeneratedInjector {
  void injectAboutScanFragment(AboutScanFragment aboutScanFragment);
}
