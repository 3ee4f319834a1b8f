/*
 * Declares the method through which an OriginalRewardsFragment receives its field injection.
 */
package com.melvilor.ui.rewardsoriginal;

public interface OriginalRewardsFragment_GeneratedInjector {
  void injectOriginalRewardsFragment(OriginalRewardsFragment originalRewardsFragment);
}
