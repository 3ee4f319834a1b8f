/*
 * Injects FeatureFlags into a HomeFragment after the fragment is constructed. create stores the
 * provider; injectMembers fetches one value per call and passes it to injectFeatureFlags, which a
 * caller can also use directly with a value it already has.
 */
package com.melvilor.ui.home;

import com.melvilor.FeatureFlags;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private HomeFragment_MembersInjector(Provider<FeatureFlags> featureFlagsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<FeatureFlags> featureFlagsProvider) {
    return new HomeFragment_MembersInjector(featureFlagsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is queried on every injection, so each fragment gets whatever the provider
    // yields at that moment.
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectFeatureFlags(HomeFragment instance, FeatureFlags featureFlags) {
    // A direct field write, so featureFlags must stay visible to this package.
    instance.featureFlags = featureFlags;
  }
}
