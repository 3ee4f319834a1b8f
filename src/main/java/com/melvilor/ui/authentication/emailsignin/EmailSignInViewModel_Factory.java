/*
 * Builds EmailSignInViewModel objects for Dagger from four providers: an idling resource, the
 * analytics manager, the user repository and the app start-up repository. create stores the
 * providers, and each get call asks all four for a value, in constructor order, then hands them to
 * newInstance.
 */
package com.melvilor.ui.authentication.emailsignin;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailSignInViewModel_Factory implements Factory<EmailSignInViewModel> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private EmailSignInViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  /**
   * The four providers are read left to right on every call; whether view models share these
   * objects depends on each provider's scope.
   */
  @Override
  public EmailSignInViewModel get() {
    return newInstance(idlingResourceProvider.get(), analyticsManagerProvider.get(), userRepositoryProvider.get(), appStartUpRepositoryProvider.get());
  }

  public static EmailSignInViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new EmailSignInViewModel_Factory(idlingResourceProvider, analyticsManagerProvider, userRepositoryProvider, appStartUpRepositoryProvider);
  }

  /**
   * Plain constructor call taking the four dependencies in the same order get supplies them,
   * usable without the factory when they are already at hand.
   */
  public static EmailSignInViewModel newInstance(ScootersCountingIdlingResource idlingResource,
      AnalyticsManager analyticsManager, UserRepository userRepository,
      AppStartUpRepository appStartUpRepository) {
    return new EmailSignInViewModel(idlingResource, analyticsManager, userRepository, appStartUpRepository);
  }
}
