/*
 * Declares the method a component calls to inject dependencies into a RedeemGiftFragment.
 */
package com.melvilor.ui.gift.redeemgift;

public interface RedeemGiftFragment_GeneratedInjector {
  void injectRedeemGiftFragment(RedeemGiftFragment redeemGiftFragment);
}
