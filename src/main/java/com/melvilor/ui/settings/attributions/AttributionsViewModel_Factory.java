/*
 * Builds AttributionsViewModel objects for the dependency-injection graph from two providers, one
 * for the license repository and one for the idling resource. Each get asks both providers for a
 * value and passes them to newInstance, so every call yields a new view model. The constructor is
 * private, so create is the only way to obtain a factory.
 */
package com.melvilor.ui.settings.attributions;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.LicenseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttributionsViewModel_Factory implements Factory<AttributionsViewModel> {
  private final Provider<LicenseRepository> licenseRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private AttributionsViewModel_Factory(Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public AttributionsViewModel get() {
    return newInstance(licenseRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static AttributionsViewModel_Factory create(
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AttributionsViewModel_Factory(licenseRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Constructs the view model directly from values the caller already has and skips the providers,
   * so argument order must match the constructor.
   */
  public static AttributionsViewModel newInstance(LicenseRepository licenseRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new AttributionsViewModel(licenseRepository, idlingResource);
  }
}
