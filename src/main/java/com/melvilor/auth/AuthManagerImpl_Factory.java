/*
 * Builds AuthManagerImpl objects for the Dagger graph from five providers: analytics, the
 * application coroutine scope, an AuthProvider, passwordless persistence and a Clock. create()
 * only stores the providers and resolves nothing. Each get() call asks every provider once, in
 * constructor order, and passes the values to newInstance(). The factory keeps no instance it has
 * built, so every get() constructs a new AuthManagerImpl.
 */
package com.melvilor.auth;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.persistence.PasswordlessAuthPersistence;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AuthProvider> authProvider;

  private final Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Private, so instances come only through create(); the providers are stored exactly as given,
   * with no null checks.
   */
  private AuthManagerImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<AuthProvider> authProvider,
      Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider,
      Provider<Clock> clockProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.authProvider = authProvider;
    this.passwordlessAuthPersistenceProvider = passwordlessAuthPersistenceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AuthManagerImpl get() {
    // The argument order must match newInstance(); all five providers are asked again on every
    // call, never cached here.
    return newInstance(analyticsManagerProvider.get(), applicationScopeProvider.get(), authProvider.get(), passwordlessAuthPersistenceProvider.get(), clockProvider.get());
  }

  public static AuthManagerImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<AuthProvider> authProvider,
      Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider,
      Provider<Clock> clockProvider) {
    return new AuthManagerImpl_Factory(analyticsManagerProvider, applicationScopeProvider, authProvider, passwordlessAuthPersistenceProvider, clockProvider);
  }

  /**
   * Constructs the manager from ready values and skips the providers, for callers that already
   * hold each dependency.
   */
  public static AuthManagerImpl newInstance(AnalyticsManager analyticsManager,
      CoroutineScope applicationScope, AuthProvider authProvider,
      PasswordlessAuthPersistence passwordlessAuthPersistence, Clock clock) {
    return new AuthManagerImpl(analyticsManager, applicationScope, authProvider, passwordlessAuthPersistence, clock);
  }
}
