/*
 * Builds LevelsBenefitsViewModel for Dagger from two providers. The static create stores them.
 * Each get call reads one value from each provider and passes them, in constructor order, to
 * newInstance, which calls the constructor.
 */
package com.melvilor.ui.rewards.levelsbenefits;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LevelsBenefitsViewModel_Factory implements Factory<LevelsBenefitsViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so instances come only from create.
   */
  private LevelsBenefitsViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public LevelsBenefitsViewModel get() {
    // Both providers are read on every call, so whether instances are shared depends on each
    // binding's scope, not on this factory.
    return newInstance(loyaltyRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static LevelsBenefitsViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new LevelsBenefitsViewModel_Factory(loyaltyRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without
   * providers.
   */
  public static LevelsBenefitsViewModel newInstance(LoyaltyRepository loyaltyRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new LevelsBenefitsViewModel(loyaltyRepository, idlingResource);
  }
}
