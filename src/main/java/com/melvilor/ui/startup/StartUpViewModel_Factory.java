/*
 * Builds StartUpViewModel instances for Dagger from eight dependency providers. create stores the
 * providers once, and each get call asks every provider for a value, in constructor order, then
 * hands them to newInstance, which calls the constructor directly. Because providers are queried
 * on every call, whether two view models share a repository or scope depends on how each provider
 * is bound, not on this class. newInstance can also be called without providers when the
 * dependencies are already in hand.
 */
package com.melvilor.ui.startup;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.auth.AuthManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentMethodsUseCase;
import com.melvilor.domain.GetUserUseCase;
import com.melvilor.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StartUpViewModel_Factory implements Factory<StartUpViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only through create; the fields hold the providers unevaluated
   * until get is called.
   */
  private StartUpViewModel_Factory(Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call resolves all eight providers and constructs a new view model, so two calls yield two
   * distinct instances even if the providers return shared objects.
   */
  @Override
  public StartUpViewModel get() {
    return newInstance(appStartUpRepositoryProvider.get(), idlingResourceProvider.get(), userRepositoryProvider.get(), authManagerProvider.get(), applicationScopeProvider.get(), getUserUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, unlike CryptographyImpl_Factory,
   * which has no dependencies and hands back one cached object.
   */
  public static StartUpViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new StartUpViewModel_Factory(appStartUpRepositoryProvider, idlingResourceProvider, userRepositoryProvider, authManagerProvider, applicationScopeProvider, getUserUseCaseProvider, getPaymentMethodsUseCaseProvider, sessionManagerProvider);
  }

  /**
   * Performs no null checks of its own and adds nothing beyond the constructor call, so callers
   * already holding the dependencies can build a view model outside the provider path.
   */
  public static StartUpViewModel newInstance(AppStartUpRepository appStartUpRepository,
      ScootersCountingIdlingResource idlingResource, UserRepository userRepository,
      AuthManager authManager, CoroutineScope applicationScope, GetUserUseCase getUserUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase, SessionManager sessionManager) {
    return new StartUpViewModel(appStartUpRepository, idlingResource, userRepository, authManager, applicationScope, getUserUseCase, getPaymentMethodsUseCase, sessionManager);
  }
}
