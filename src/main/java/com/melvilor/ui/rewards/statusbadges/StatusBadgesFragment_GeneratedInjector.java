/*
 * Declares the method a Hilt component calls to inject a StatusBadgesFragment.
 */
package com.melvilor.ui.rewards.statusbadges;

public interface StatusBadgesFragment_GeneratedInjector {
  void injectStatusBadgesFragment(StatusBadgesFragment statusBadgesFragment);
}
