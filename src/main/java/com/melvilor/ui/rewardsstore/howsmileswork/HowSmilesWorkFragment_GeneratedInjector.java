/*
 * Declares the injection entry point Hilt calls to fill a HowSmilesWorkFragment.
 */
package com.melvilor.ui.rewardsstore.howsmileswork;

public interface HowSmilesWorkFragment_GeneratedInjector {
  void injectHowSmilesWorkFragment(HowSmilesWorkFragment fragment);
}
