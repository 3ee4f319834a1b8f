/*
 * Declares the hook through which Hilt injects fields into OrderProcessingDialog.
 */
package com.melvilor.ui.orderprocessing;

public interface OrderProcessingDialog_GeneratedInjector {
  void injectOrderProcessingDialog(OrderProcessingDialog orderProcessingDialog);
}
