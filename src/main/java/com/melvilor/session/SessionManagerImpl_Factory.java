/*
 * Assembles SessionManagerImpl for Dagger from ten providers: auth, an idling resource, analytics,
 * remote logging, and six repositories covering cart, loyalty, rewards, user, content cards and
 * main data. create stores the providers through the private constructor; get() then pulls one
 * value from each provider and passes them to newInstance, which calls the SessionManagerImpl
 * constructor. Every get() returns a new session manager, and no dependency is resolved until
 * get() runs.
 */
package com.melvilor.session;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.auth.AuthManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.ContentCardsRepository;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.MainRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.reporting.RemoteLoggingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  /**
   * One provider field per constructor parameter of SessionManagerImpl; all ten are final, so they
   * are set once in the constructor and never reassigned.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ScootersCountingIdlingResource> countingIdlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteLoggingManager> remoteLoggingManagerProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentCardsRepository> contentCardsRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private so that create is the only way to build the factory; it only stores the providers and
   * calls none of them.
   */
  private SessionManagerImpl_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ScootersCountingIdlingResource> countingIdlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.countingIdlingResourceProvider = countingIdlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteLoggingManagerProvider = remoteLoggingManagerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentCardsRepositoryProvider = contentCardsRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // Java evaluates these arguments left to right, so providers are queried from
    // authManagerProvider through mainRepositoryProvider in that order; if one throws, the later
    // ones are not called and no SessionManagerImpl is built. Because all ten parameter types are
    // distinct, a misordered argument here fails to compile rather than passing the wrong
    // dependency.
    return newInstance(authManagerProvider.get(), countingIdlingResourceProvider.get(), analyticsManagerProvider.get(), remoteLoggingManagerProvider.get(), cartRepositoryProvider.get(), loyaltyRepositoryProvider.get(), rewardRepositoryProvider.get(), userRepositoryProvider.get(), contentCardsRepositoryProvider.get(), mainRepositoryProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it takes the same ten providers in the same order
   * as the constructor and does not call any of them.
   */
  public static SessionManagerImpl_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<ScootersCountingIdlingResource> countingIdlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new SessionManagerImpl_Factory(authManagerProvider, countingIdlingResourceProvider, analyticsManagerProvider, remoteLoggingManagerProvider, cartRepositoryProvider, loyaltyRepositoryProvider, rewardRepositoryProvider, userRepositoryProvider, contentCardsRepositoryProvider, mainRepositoryProvider);
  }

  /**
   * Builds a session manager directly from already-resolved dependencies, bypassing the providers;
   * get() delegates here so both paths share one constructor call.
   */
  public static SessionManagerImpl newInstance(AuthManager authManager,
      ScootersCountingIdlingResource countingIdlingResource, AnalyticsManager analyticsManager,
      RemoteLoggingManager remoteLoggingManager, CartRepository cartRepository,
      LoyaltyRepository loyaltyRepository, RewardRepository rewardRepository,
      UserRepository userRepository, ContentCardsRepository contentCardsRepository,
      MainRepository mainRepository) {
    return new SessionManagerImpl(authManager, countingIdlingResource, analyticsManager, remoteLoggingManager, cartRepository, loyaltyRepository, rewardRepository, userRepository, contentCardsRepository, mainRepository);
  }
}
