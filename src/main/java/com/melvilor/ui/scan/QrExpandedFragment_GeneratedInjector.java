/*
 * Declares a single method that takes a QrExpandedFragment whose members are to be injected.
 */
package com.melvilor.ui.scan;

public interface QrExpandedFragment_GeneratedInjector {
  void injectQrExpandedFragment(QrExpandedFragment qrExpandedFragment);
}
