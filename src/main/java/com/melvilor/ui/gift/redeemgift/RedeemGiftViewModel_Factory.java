/*
 * Builds RedeemGiftViewModel instances for Dagger from four providers. create only stores the
 * providers; each get call then asks every provider for a value and passes the four results, in
 * constructor order, to newInstance, which calls the view model constructor. Whether two view
 * models share a dependency is decided by the providers passed in.
 */
package com.melvilor.ui.gift.redeemgift;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.GiftCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedeemGiftViewModel_Factory implements Factory<RedeemGiftViewModel> {
  private final Provider<GiftCardRepository> giftCardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private RedeemGiftViewModel_Factory(
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RedeemGiftViewModel get() {
    // All four providers are queried on every call and nothing is cached, so each call yields a
    // new view model.
    return newInstance(giftCardRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static RedeemGiftViewModel_Factory create(
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // No provider is called here, so no dependency is built before the first get.
    return new RedeemGiftViewModel_Factory(giftCardRepositoryProvider, idlingResourceProvider, analyticsManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build the view model without
   * providers; arguments go to the constructor in the same order.
   */
  public static RedeemGiftViewModel newInstance(GiftCardRepository giftCardRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      SavedStateHandle savedStateHandle) {
    return new RedeemGiftViewModel(giftCardRepository, idlingResource, analyticsManager, savedStateHandle);
  }
}
