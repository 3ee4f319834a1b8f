/*
 * Declares one method through which a component receives a CustomGiftFragment to inject.
 */
package com.melvilor.ui.gift.customgift;

public interface CustomGiftFragment_GeneratedInjector {
  void injectCustomGiftFragment(CustomGiftFragment customGiftFragment);
}
