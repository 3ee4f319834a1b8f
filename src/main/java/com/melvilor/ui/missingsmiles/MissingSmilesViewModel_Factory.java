/*
 * Builds MissingSmilesViewModel instances for Dagger from three providers held in fields. create()
 * wraps the providers once, and each get() then asks every provider for a value. It passes those
 * values in constructor order to newInstance, which calls the constructor directly.
 */
package com.melvilor.ui.missingsmiles;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.LoyaltyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MissingSmilesViewModel_Factory implements Factory<MissingSmilesViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private so instances come only from create(); the providers are stored as given, with no null
   * checks.
   */
  private MissingSmilesViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public MissingSmilesViewModel get() {
    // Resolves all three providers on every call, so whether the repository, handle and idling
    // resource are shared between view models depends on how those providers are scoped.
    return newInstance(loyaltyRepositoryProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get());
  }

  public static MissingSmilesViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new MissingSmilesViewModel_Factory(loyaltyRepositoryProvider, savedStateHandleProvider, idlingResourceProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers.
   */
  public static MissingSmilesViewModel newInstance(LoyaltyRepository loyaltyRepository,
      SavedStateHandle savedStateHandle, ScootersCountingIdlingResource idlingResource) {
    return new MissingSmilesViewModel(loyaltyRepository, savedStateHandle, idlingResource);
  }
}
