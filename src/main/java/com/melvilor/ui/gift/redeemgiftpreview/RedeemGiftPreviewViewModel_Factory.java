/*
 * Builds RedeemGiftPreviewViewModel instances for Dagger from three providers. create only stores
 * them; each get asks all three for values and hands them, in constructor order, to newInstance.
 * Unlike the redeem-gift factory, it takes no saved-state handle.
 */
package com.melvilor.ui.gift.redeemgiftpreview;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.GiftCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RedeemGiftPreviewViewModel_Factory implements Factory<RedeemGiftPreviewViewModel> {
  private final Provider<GiftCardRepository> giftCardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private RedeemGiftPreviewViewModel_Factory(
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RedeemGiftPreviewViewModel get() {
    // Every call queries all three providers and caches nothing, so each call yields a new view
    // model.
    return newInstance(giftCardRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get());
  }

  public static RedeemGiftPreviewViewModel_Factory create(
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are stored but not called, so no dependency is built until get runs.
    return new RedeemGiftPreviewViewModel_Factory(giftCardRepositoryProvider, idlingResourceProvider, analyticsManagerProvider);
  }

  /**
   * Static, so a caller holding ready values can build the view model without providers; argument
   * order follows the constructor.
   */
  public static RedeemGiftPreviewViewModel newInstance(GiftCardRepository giftCardRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager) {
    return new RedeemGiftPreviewViewModel(giftCardRepository, idlingResource, analyticsManager);
  }
}
