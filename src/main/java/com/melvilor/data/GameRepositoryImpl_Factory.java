/*
 * Supplies GameRepositoryImpl instances to Dagger by taking a GameApiService from an injected
 * Provider and passing it to the constructor, while create builds the factory and newInstance
 * builds a repository straight from a service.
 */
package com.melvilor.data;

import com.melvilor.network.GameApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameRepositoryImpl_Factory implements Factory<GameRepositoryImpl> {
  private final Provider<GameApiService> gameApiServiceProvider;

  public GameRepositoryImpl_Factory(Provider<GameApiService> gameApiServiceProvider) {
    this.gameApiServiceProvider = gameApiServiceProvider;
  }

  @Override
  public GameRepositoryImpl get() {
    // The provider is asked for a service on every call, and newInstance constructs a fresh
    // repository each time, so nothing is cached here.
    return newInstance(gameApiServiceProvider.get());
  }

  public static GameRepositoryImpl_Factory create(
      Provider<GameApiService> gameApiServiceProvider) {
    return new GameRepositoryImpl_Factory(gameApiServiceProvider);
  }

  public static GameRepositoryImpl newInstance(GameApiService gameApiService) {
    return new GameRepositoryImpl(gameApiService);
  }
}
