/*
 * Fills the dialogTimes and featureFlags fields of an already constructed CheckoutFragment. create
 * wraps one provider for each field. injectMembers reads both providers on every call and passes
 * the values to the static setters, which assign the fields directly.
 */
package com.melvilor.ui.checkout;

import com.melvilor.FeatureFlags;
import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<DialogTimes> dialogTimesProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private CheckoutFragment_MembersInjector(Provider<DialogTimes> dialogTimesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.dialogTimesProvider = dialogTimesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<CheckoutFragment> create(Provider<DialogTimes> dialogTimesProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new CheckoutFragment_MembersInjector(dialogTimesProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    injectDialogTimes(instance, dialogTimesProvider.get());
    // Dialog times are injected first, so if the feature flags provider throws, dialogTimes is
    // already set while featureFlags is not.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectDialogTimes(CheckoutFragment instance, DialogTimes dialogTimes) {
    instance.dialogTimes = dialogTimes;
  }

  /**
   * Public and static, so a caller can set the field with any FeatureFlags value without a
   * provider.
   */
  public static void injectFeatureFlags(CheckoutFragment instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
