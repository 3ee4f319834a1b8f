/*
 * Creates CandyLandHomeViewModel instances from four injected providers: the user, game and app
 * start-up repositories plus a ScootersCountingIdlingResource. The providers are stored at
 * construction. Each get() resolves all four and forwards them to newInstance, which calls the
 * view-model constructor. create offers the same wiring as a static factory method.
 */
package com.melvilor.ui.candyland;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.GameRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CandyLandHomeViewModel_Factory implements Factory<CandyLandHomeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  public CandyLandHomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public CandyLandHomeViewModel get() {
    // The providers are resolved in constructor-argument order, and each call builds a new view
    // model, since nothing here caches the result.
    return newInstance(userRepositoryProvider.get(), idlingResourceProvider.get(), gameRepositoryProvider.get(), appStartUpRepositoryProvider.get());
  }

  public static CandyLandHomeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new CandyLandHomeViewModel_Factory(userRepositoryProvider, idlingResourceProvider, gameRepositoryProvider, appStartUpRepositoryProvider);
  }

  /**
   * Argument order must match the CandyLandHomeViewModel constructor exactly; reordering
   * parameters there means changing both this method and get().
   */
  public static CandyLandHomeViewModel newInstance(UserRepository userRepository,
      ScootersCountingIdlingResource idlingResource, GameRepository gameRepository,
      AppStartUpRepository appStartUpRepository) {
    return new CandyLandHomeViewModel(userRepository, idlingResource, gameRepository, appStartUpRepository);
  }
}
