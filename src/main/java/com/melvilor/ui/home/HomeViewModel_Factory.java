/*
 * Builds HomeViewModel instances for Dagger from ten providers. They cover analytics, a clock,
 * user, loyalty and content-card repositories, two use cases, an idling resource, a coroutine
 * scope and a wrapper type. create only stores the providers. Each get then resolves all ten and
 * passes them through newInstance to the HomeViewModel constructor, in the order the fields are
 * declared. Nothing is cached here, so each get builds a new view model. Whether view models share
 * a dependency is decided by the providers that create was given.
 */
package com.melvilor.ui.home;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.ContentCardsRepository;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.FetchAndActivateRewardUseCase;
import com.melvilor.domain.RefreshContentCardsUseCase;
import com.melvilor.personalization.BrazeWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The time source is injected rather than read inside the view model, so whatever Clock the
   * binding supplies decides the time the view model sees.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The same idling-resource type the redeem-gift factories take.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Handed to the view model as its applicationScope argument; which scope this is, and how long
   * it lives, is set by the binding behind this provider.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ContentCardsRepository> contentCardsRepositoryProvider;

  /**
   * Provides the use case object that refreshes content cards; the repository it works with
   * arrives through a separate provider.
   */
  private final Provider<RefreshContentCardsUseCase> refreshContentCardsUseCaseProvider;

  private final Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider;

  /**
   * The last constructor argument; it follows the same per-call resolution as the other nine
   * providers.
   */
  private final Provider<BrazeWrapper> brazeWrapperProvider;

  /**
   * Private, so instances come only from create.
   */
  private HomeViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Clock> clockProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<RefreshContentCardsUseCase> refreshContentCardsUseCaseProvider,
      Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider,
      Provider<BrazeWrapper> brazeWrapperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.clockProvider = clockProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.contentCardsRepositoryProvider = contentCardsRepositoryProvider;
    this.refreshContentCardsUseCaseProvider = refreshContentCardsUseCaseProvider;
    this.fetchAndActivateRewardUseCaseProvider = fetchAndActivateRewardUseCaseProvider;
    this.brazeWrapperProvider = brazeWrapperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the ten providers in declaration order on every call. Any provider that creates
    // values on each request therefore makes a new dependency for each view model, while scoped
    // bindings hand back shared ones.
    return newInstance(analyticsManagerProvider.get(), clockProvider.get(), userRepositoryProvider.get(), idlingResourceProvider.get(), applicationScopeProvider.get(), loyaltyRepositoryProvider.get(), contentCardsRepositoryProvider.get(), refreshContentCardsUseCaseProvider.get(), fetchAndActivateRewardUseCaseProvider.get(), brazeWrapperProvider.get());
  }

  /**
   * Only stores the providers. None is called here, so no dependency is created until the first
   * get.
   */
  public static HomeViewModel_Factory create(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Clock> clockProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<RefreshContentCardsUseCase> refreshContentCardsUseCaseProvider,
      Provider<FetchAndActivateRewardUseCase> fetchAndActivateRewardUseCaseProvider,
      Provider<BrazeWrapper> brazeWrapperProvider) {
    return new HomeViewModel_Factory(analyticsManagerProvider, clockProvider, userRepositoryProvider, idlingResourceProvider, applicationScopeProvider, loyaltyRepositoryProvider, contentCardsRepositoryProvider, refreshContentCardsUseCaseProvider, fetchAndActivateRewardUseCaseProvider, brazeWrapperProvider);
  }

  /**
   * Static, so a caller with the ten values already in hand can build the view model without
   * providers. Parameter order must stay in step with both get and the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(AnalyticsManager analyticsManager, Clock clock,
      UserRepository userRepository, ScootersCountingIdlingResource idlingResource,
      CoroutineScope applicationScope, LoyaltyRepository loyaltyRepository,
      ContentCardsRepository contentCardsRepository,
      RefreshContentCardsUseCase refreshContentCardsUseCase,
      FetchAndActivateRewardUseCase fetchAndActivateRewardUseCase, BrazeWrapper brazeWrapper) {
    // Calls the constructor directly and passes the arguments unchanged in the same order.
    return new HomeViewModel(analyticsManager, clock, userRepository, idlingResource, applicationScope, loyaltyRepository, contentCardsRepository, refreshContentCardsUseCase, fetchAndActivateRewardUseCase, brazeWrapper);
  }
}
