/*
 * Creates MainViewModel instances from eleven providers, including a SavedStateHandle, a Clock and
 * an application CoroutineScope. create stores the providers once. Each get() asks every provider
 * for a value in constructor order and hands the eleven values to newInstance, which calls the
 * MainViewModel constructor. get() reads the providers on every call, so each call yields a new
 * view model with whatever instances those bindings supply. newInstance is static, so a caller
 * with ready dependencies can build the view model without providers.
 */
package com.melvilor.ui.main;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.MainRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.persistence.PasswordlessAuthPersistence;
import com.melvilor.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the java.time Clock, passed as the sixth constructor argument. Binding a fixed Clock
   * instead of the system clock changes which time the view model sees.
   */
  private final Provider<Clock> clockProvider;

  /**
   * Supplies the CoroutineScope given to the view model as its applicationScope argument.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Supplies the SavedStateHandle for the view model being built. Like every other provider here,
   * it is read again on each get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider;

  /**
   * Private, so instances come only through create, which takes the eleven providers in the same
   * order.
   */
  private MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clockProvider = clockProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.passwordlessAuthPersistenceProvider = passwordlessAuthPersistenceProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are drawn left to right. If any provider throws, the values already obtained are
    // dropped and no view model is created.
    return newInstance(mainRepositoryProvider.get(), userRepositoryProvider.get(), appStartUpRepositoryProvider.get(), loyaltyRepositoryProvider.get(), sessionManagerProvider.get(), clockProvider.get(), applicationScopeProvider.get(), savedStateHandleProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), passwordlessAuthPersistenceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PasswordlessAuthPersistence> passwordlessAuthPersistenceProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, userRepositoryProvider, appStartUpRepositoryProvider, loyaltyRepositoryProvider, sessionManagerProvider, clockProvider, applicationScopeProvider, savedStateHandleProvider, idlingResourceProvider, analyticsManagerProvider, passwordlessAuthPersistenceProvider);
  }

  /**
   * Passes the eleven arguments through unchanged and in order. This list must change whenever the
   * MainViewModel constructor signature does.
   */
  public static MainViewModel newInstance(MainRepository mainRepository,
      UserRepository userRepository, AppStartUpRepository appStartUpRepository,
      LoyaltyRepository loyaltyRepository, SessionManager sessionManager, Clock clock,
      CoroutineScope applicationScope, SavedStateHandle savedStateHandle,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager,
      PasswordlessAuthPersistence passwordlessAuthPersistence) {
    return new MainViewModel(mainRepository, userRepository, appStartUpRepository, loyaltyRepository, sessionManager, clock, applicationScope, savedStateHandle, idlingResource, analyticsManager, passwordlessAuthPersistence);
  }
}
