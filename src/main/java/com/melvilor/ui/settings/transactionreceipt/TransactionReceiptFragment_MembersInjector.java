/*
 * Fills the featureFlags field of an already constructed TransactionReceiptFragment. create wraps
 * a FeatureFlags provider; injectMembers asks that provider for a value and assigns it through the
 * static injectFeatureFlags, which can also be called directly with a ready value.
 */
package com.melvilor.ui.settings.transactionreceipt;

import com.melvilor.FeatureFlags;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionReceiptFragment_MembersInjector implements MembersInjector<TransactionReceiptFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private TransactionReceiptFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<TransactionReceiptFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new TransactionReceiptFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(TransactionReceiptFragment instance) {
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(TransactionReceiptFragment instance,
      FeatureFlags featureFlags) {
    // The field is assigned directly from this class, so by Java access rules it cannot be private
    // in the fragment.
    instance.featureFlags = featureFlags;
  }
}
