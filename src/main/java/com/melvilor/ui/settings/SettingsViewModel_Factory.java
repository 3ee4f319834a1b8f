/*
 * Builds SettingsViewModel objects for the dependency-injection graph. It keeps one provider for
 * each view-model constructor argument. Each get asks every provider for a value and passes the
 * four results to newInstance, so every call makes a new SettingsViewModel. The constructor is
 * private, so factories come only from create, while newInstance builds a view model directly from
 * values the caller already holds.
 */
package com.melvilor.ui.settings;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private SettingsViewModel_Factory(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are read in constructor order: start-up repository, user repository, session
    // manager, then idling resource.
    return newInstance(appStartUpRepositoryProvider.get(), userRepositoryProvider.get(), sessionManagerProvider.get(), idlingResourceProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new SettingsViewModel_Factory(appStartUpRepositoryProvider, userRepositoryProvider, sessionManagerProvider, idlingResourceProvider);
  }

  /**
   * Skips the providers and forwards its arguments unchanged, so their order must match the
   * SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(AppStartUpRepository appStartUpRepository,
      UserRepository userRepository, SessionManager sessionManager,
      ScootersCountingIdlingResource idlingResource) {
    return new SettingsViewModel(appStartUpRepository, userRepository, sessionManager, idlingResource);
  }
}
