/*
 * Builds PasswordSignInViewModel instances for Dagger. create stores six providers, and each get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor. The providers are held rather than their values, so whether get receives shared or
 * new dependencies depends on each provider's own scoping. newInstance lets callers that already
 * hold the six objects skip the providers entirely.
 */
package com.melvilor.ui.authentication.passwordsignin;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.auth.AuthManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.domain.GetUserUseCase;
import com.melvilor.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PasswordSignInViewModel_Factory implements Factory<PasswordSignInViewModel> {
  /**
   * Providers are stored rather than resolved here, so no dependency is created until get is
   * called.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private PasswordSignInViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PasswordSignInViewModel get() {
    // Each get asks all six providers again. The argument order must match newInstance's
    // parameters, and because the six types all differ, a swap would fail to compile.
    return newInstance(idlingResourceProvider.get(), analyticsManagerProvider.get(), appStartUpRepositoryProvider.get(), authManagerProvider.get(), getUserUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static PasswordSignInViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PasswordSignInViewModel_Factory(idlingResourceProvider, analyticsManagerProvider, appStartUpRepositoryProvider, authManagerProvider, getUserUseCaseProvider, sessionManagerProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, in the same order
   * as PasswordSignInViewModel's constructor.
   */
  public static PasswordSignInViewModel newInstance(
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      AppStartUpRepository appStartUpRepository, AuthManager authManager,
      GetUserUseCase getUserUseCase, SessionManager sessionManager) {
    return new PasswordSignInViewModel(idlingResource, analyticsManager, appStartUpRepository, authManager, getUserUseCase, sessionManager);
  }
}
