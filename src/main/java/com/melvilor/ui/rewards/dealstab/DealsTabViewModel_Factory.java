/*
 * Builds DealsTabViewModel instances from six dependency providers for Dagger. Because the
 * constructor is private, create is the entry point, and it only stores the providers. Each later
 * get resolves all six and passes them to newInstance, which invokes the view model constructor.
 * Callers that already hold the dependencies can use newInstance directly.
 */
package com.melvilor.ui.rewards.dealstab;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealsTabViewModel_Factory implements Factory<DealsTabViewModel> {
  /**
   * Providers, not values, are kept so resolution is deferred until each get.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers in constructor order without calling any of them.
   */
  private DealsTabViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DealsTabViewModel get() {
    // Each provider's get runs once per call, left to right; whether dependencies are shared or
    // fresh across view models follows each provider's own scoping.
    return newInstance(analyticsManagerProvider.get(), idlingResourceProvider.get(), stringResourcesProvider.get(), rewardRepositoryProvider.get(), loyaltyRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached.
   */
  public static DealsTabViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DealsTabViewModel_Factory(analyticsManagerProvider, idlingResourceProvider, stringResourcesProvider, rewardRepositoryProvider, loyaltyRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order must match the DealsTabViewModel constructor, since get forwards provider
   * results by position.
   */
  public static DealsTabViewModel newInstance(AnalyticsManager analyticsManager,
      ScootersCountingIdlingResource idlingResource, StringResources stringResources,
      RewardRepository rewardRepository, LoyaltyRepository loyaltyRepository,
      UserRepository userRepository) {
    return new DealsTabViewModel(analyticsManager, idlingResource, stringResources, rewardRepository, loyaltyRepository, userRepository);
  }
}
