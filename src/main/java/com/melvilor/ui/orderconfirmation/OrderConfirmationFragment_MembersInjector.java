/*
 * Fills OrderConfirmationFragment's featureFlags field from a provider. create wraps the provider.
 * Each injectMembers call reads the provider once and assigns the value through the static
 * injectFeatureFlags helper.
 */
package com.melvilor.ui.orderconfirmation;

import com.melvilor.FeatureFlags;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderConfirmationFragment_MembersInjector implements MembersInjector<OrderConfirmationFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private OrderConfirmationFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public void injectMembers(OrderConfirmationFragment instance) {
    // Reads the provider on every injection, so a fragment injected twice gets whatever the
    // provider returns the second time.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static MembersInjector<OrderConfirmationFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new OrderConfirmationFragment_MembersInjector(featureFlagsProvider);
  }

  /**
   * Assigns the field directly on an already constructed fragment, so featureFlags must not be
   * private and is unset until this runs.
   */
  public static void injectFeatureFlags(OrderConfirmationFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
