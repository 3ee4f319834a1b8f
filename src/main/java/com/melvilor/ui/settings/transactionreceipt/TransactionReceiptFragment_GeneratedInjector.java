/*
 * Declares the one method that injects dependencies into a TransactionReceiptFragment.
 */
package com.melvilor.ui.settings.transactionreceipt;

public interface TransactionReceiptFragment_GeneratedInjector {
  void injectTransactionReceiptFragment(
      TransactionReceiptFragment transactionReceiptFragment);
}
