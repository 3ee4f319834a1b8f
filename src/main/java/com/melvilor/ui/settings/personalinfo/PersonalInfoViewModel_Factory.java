/*
 * Builds PersonalInfoViewModel instances from three Dagger providers, asking each provider for a
 * value every time get is called. create wraps the providers in a factory, get pulls one value
 * from each and passes them to newInstance, and newInstance calls the view model constructor
 * directly. That split lets the same construction run either through providers or with values
 * already in hand.
 */
package com.melvilor.ui.settings.personalinfo;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private PersonalInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Values are requested in constructor-parameter order on each call, so whether two view models
    // share a repository or analytics manager depends on how each provider is scoped, not on this
    // factory.
    return newInstance(userRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get());
  }

  public static PersonalInfoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PersonalInfoViewModel_Factory(userRepositoryProvider, idlingResourceProvider, analyticsManagerProvider);
  }

  public static PersonalInfoViewModel newInstance(UserRepository userRepository,
      ScootersCountingIdlingResource idlingResource, AnalyticsManager analyticsManager) {
    return new PersonalInfoViewModel(userRepository, idlingResource, analyticsManager);
  }
}
