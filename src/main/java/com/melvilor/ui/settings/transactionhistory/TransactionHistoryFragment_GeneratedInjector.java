/*
 * Declares the one method that injects dependencies into a TransactionHistoryFragment.
 */
package com.melvilor.ui.settings.transactionhistory;

public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(
      TransactionHistoryFragment transactionHistoryFragment);
}
