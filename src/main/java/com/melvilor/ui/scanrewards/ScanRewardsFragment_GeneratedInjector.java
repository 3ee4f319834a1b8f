/*
 * Declares the injection entry point Hilt calls to fill a ScanRewardsFragment.
 */
package com.melvilor.ui.scanrewards;

public interface ScanRewardsFragment_GeneratedInjector {
  void injectScanRewardsFragment(ScanRewardsFragment fragment);
}
