/*
 * Builds AddPromoCodeViewModel instances for Dagger from four providers: a promo code repository,
 * a reward repository, an application coroutine scope and an idling resource. The constructor and
 * create only store the providers, so no dependency is resolved until get runs. Each get call asks
 * every provider once and hands the results to newInstance, which calls the view model's
 * constructor directly.
 */
package com.melvilor.ui.rewardsoriginal.addpromocode;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.PromoCodeRepository;
import com.melvilor.data.RewardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddPromoCodeViewModel_Factory implements Factory<AddPromoCodeViewModel> {
  private final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  public AddPromoCodeViewModel_Factory(Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  /**
   * Asks the providers again on every call, in constructor order. Whether two view models end up
   * sharing a repository depends on how each provider is bound, not on this factory.
   */
  @Override
  public AddPromoCodeViewModel get() {
    return newInstance(promoCodeRepositoryProvider.get(), rewardRepositoryProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static AddPromoCodeViewModel_Factory create(
      Provider<PromoCodeRepository> promoCodeRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AddPromoCodeViewModel_Factory(promoCodeRepositoryProvider, rewardRepositoryProvider, applicationScopeProvider, idlingResourceProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers. No
   * null checks happen here.
   */
  public static AddPromoCodeViewModel newInstance(PromoCodeRepository promoCodeRepository,
      RewardRepository rewardRepository, CoroutineScope applicationScope,
      ScootersCountingIdlingResource idlingResource) {
    return new AddPromoCodeViewModel(promoCodeRepository, rewardRepository, applicationScope, idlingResource);
  }
}
