/*
 * Builds MenuRepositoryImpl objects from a MenuApiService provider. The provider is stored at
 * create() time and resolved on every get(), which returns a new repository.
 */
package com.melvilor.data;

import com.melvilor.network.MenuApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private final Provider<MenuApiService> menuApiServiceProvider;

  private MenuRepositoryImpl_Factory(Provider<MenuApiService> menuApiServiceProvider) {
    this.menuApiServiceProvider = menuApiServiceProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    return newInstance(menuApiServiceProvider.get());
  }

  public static MenuRepositoryImpl_Factory create(
      Provider<MenuApiService> menuApiServiceProvider) {
    return new MenuRepositoryImpl_Factory(menuApiServiceProvider);
  }

  /**
   * Constructs without providers, from an already available MenuApiService.
   */
  public static MenuRepositoryImpl newInstance(MenuApiService menuApiService) {
    return new MenuRepositoryImpl(menuApiService);
  }
}
