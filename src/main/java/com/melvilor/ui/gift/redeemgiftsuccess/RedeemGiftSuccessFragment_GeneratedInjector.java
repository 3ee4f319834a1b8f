/*
 * Declares the method a component calls to inject a RedeemGiftSuccessFragment.
 */
package com.melvilor.ui.gift.redeemgiftsuccess;

public interface RedeemGiftSuccessFragment_GeneratedInjector {
  void injectRedeemGiftSuccessFragment(RedeemGiftSuccessFragment redeemGiftSuccessFragment);
}
