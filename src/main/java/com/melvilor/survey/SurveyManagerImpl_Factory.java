/*
 * Builds SurveyManagerImpl objects for Dagger from four providers: user repository, restaurant
 * repository, Medallia wrapper and clock. create stores the providers in a new factory, and each
 * get call asks every provider for a value and passes the four values to newInstance in
 * constructor order. The factory keeps the providers for its whole lifetime. Whether get yields
 * shared or fresh dependencies therefore depends on those providers, not on this class.
 */
package com.melvilor.survey;

import com.melvilor.data.RestaurantRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class SurveyManagerImpl_Factory implements Factory<SurveyManagerImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<MedalliaWrapper> medalliaWrapperProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SurveyManagerImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<MedalliaWrapper> medalliaWrapperProvider, Provider<Clock> clockProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.medalliaWrapperProvider = medalliaWrapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SurveyManagerImpl get() {
    // Every call queries all four providers again, in the order of SurveyManagerImpl's constructor
    // parameters. Values are forwarded unchecked, so a null from a provider reaches the
    // constructor as is.
    return newInstance(userRepositoryProvider.get(), restaurantRepositoryProvider.get(), medalliaWrapperProvider.get(), clockProvider.get());
  }

  public static SurveyManagerImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<MedalliaWrapper> medalliaWrapperProvider, Provider<Clock> clockProvider) {
    return new SurveyManagerImpl_Factory(userRepositoryProvider, restaurantRepositoryProvider, medalliaWrapperProvider, clockProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold the four dependencies.
   */
  public static SurveyManagerImpl newInstance(UserRepository userRepository,
      RestaurantRepository restaurantRepository, MedalliaWrapper medalliaWrapper, Clock clock) {
    return new SurveyManagerImpl(userRepository, restaurantRepository, medalliaWrapper, clock);
  }
}
