/*
 * Builds DealsTabViewModel objects for Dagger. The factory stores six providers, one per
 * constructor dependency. On each get() call it takes one value from every provider and hands
 * them, in constructor order, to newInstance, which runs the constructor. The static create()
 * wraps a set of providers in a new factory. Callers that already hold concrete dependencies can
 * call newInstance directly and skip the providers. The factory keeps no state beyond the
 * providers, so whether repeated get() calls share dependency objects depends only on what each
 * provider returns.
 */
package com.melvilor.ui.rewardsstore.dealstab;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.resources.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsTabViewModel_Factory implements Factory<DealsTabViewModel> {
  /**
   * The factory keeps providers rather than values, so no dependency is resolved while the factory
   * is built; each one is resolved when get() runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DealsTabViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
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
    // Every call builds a new view model and pulls one value from each of the six providers first.
    // The arguments follow the constructor's parameter order. All six types differ, so a wrong
    // order fails to compile instead of swapping values.
    return newInstance(analyticsManagerProvider.get(), idlingResourceProvider.get(), stringResourcesProvider.get(), rewardRepositoryProvider.get(), loyaltyRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point for the dependency graph. It only stores the given providers and calls none
   * of them.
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
   * Builds the view model straight from resolved objects. get() uses this, and so can callers that
   * have no providers.
   */
  public static DealsTabViewModel newInstance(AnalyticsManager analyticsManager,
      ScootersCountingIdlingResource idlingResource, StringResources stringResources,
      RewardRepository rewardRepository, LoyaltyRepository loyaltyRepository,
      UserRepository userRepository) {
    return new DealsTabViewModel(analyticsManager, idlingResource, stringResources, rewardRepository, loyaltyRepository, userRepository);
  }
}
