/*
 * Declares the method a component uses to inject a CartRewardsFragment's dependencies.
 */
package com.melvilor.ui.cartrewards;

public interface CartRewardsFragment_GeneratedInjector {
  void injectCartRewardsFragment(CartRewardsFragment cartRewardsFragment);
}
