/*
 * Fills AboutScanFragment's feature-flags field: injectMembers takes a FeatureFlags from the
 * provider given at construction and passes it to the static setter.
 */
package com.melvilor.ui.scan.about;

import com.melvilor.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutScanFragment_MembersInjector implements MembersInjector<AboutScanFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  public AboutScanFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<AboutScanFragment> create(
      Provider<FeatureFlags> featureFlagsProvider) {
    return new AboutScanFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(AboutScanFragment instance) {
    // The provider is asked again on each injection rather than once up front.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(AboutScanFragment instance, FeatureFlags featureFlags) {
    // Plain field assignment, so the field must be visible from this package.
    instance.featureFlags = featureFlags;
  }
}
