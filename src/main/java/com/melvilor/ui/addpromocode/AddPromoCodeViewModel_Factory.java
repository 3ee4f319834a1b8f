/*
 * Builds AddPromoCodeViewModel objects for Dagger from providers of the promo code repository, the
 * reward repository, the application coroutine scope and the idling resource. create wraps the
 * four providers in a new factory. get pulls one value from each provider and hands them to
 * newInstance in the view model's constructor order. newInstance can also be called directly when
 * the dependencies are already at hand.
 */
package com.melvilor.ui.addpromocode;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.PromoCodeRepository;
import com.melvilor.data.RewardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddPromoCodeViewModel_Factory implements Factory<AddPromoCodeViewModel> {
  private final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  /**
   * Supplies the CoroutineScope passed as applicationScope; this class only forwards it and does
   * not manage its lifetime.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private AddPromoCodeViewModel_Factory(Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public AddPromoCodeViewModel get() {
    // Each call asks all four providers again, so the providers decide whether dependencies are
    // shared across view models.
    return newInstance(promoCodeRepositoryProvider.get(), rewardRepositoryProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static AddPromoCodeViewModel_Factory create(
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AddPromoCodeViewModel_Factory(promoCodeRepositoryProvider, rewardRepositoryProvider, applicationScopeProvider, idlingResourceProvider);
  }

  public static AddPromoCodeViewModel newInstance(PromoCodeRepository promoCodeRepository,
      RewardRepository rewardRepository, CoroutineScope applicationScope,
      ScootersCountingIdlingResource idlingResource) {
    return new AddPromoCodeViewModel(promoCodeRepository, rewardRepository, applicationScope, idlingResource);
  }
}
