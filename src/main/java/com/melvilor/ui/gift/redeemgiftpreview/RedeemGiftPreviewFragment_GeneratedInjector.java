/*
 * Declares the method a component calls to inject a RedeemGiftPreviewFragment.
 */
package com.melvilor.ui.gift.redeemgiftpreview;

public interface RedeemGiftPreviewFragment_GeneratedInjector {
  void injectRedeemGiftPreviewFragment(RedeemGiftPreviewFragment redeemGiftPreviewFragment);
}
