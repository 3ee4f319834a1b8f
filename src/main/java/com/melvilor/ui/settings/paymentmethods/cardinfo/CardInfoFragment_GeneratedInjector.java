/*
 * Declares the one method that injects dependencies into a CardInfoFragment.
 */
package com.melvilor.ui.settings.paymentmethods.cardinfo;

public interface CardInfoFragment_GeneratedInjector {
  void injectCardInfoFragment(CardInfoFragment cardInfoFragment);
}
