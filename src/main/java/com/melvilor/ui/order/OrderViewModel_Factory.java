/*
 * Builds OrderViewModel instances for Dagger from five dependency providers captured by create.
 * Each get call asks every provider for a value in this order: menu repository, user repository,
 * idling resource, analytics manager, cart repository. It hands them to newInstance, which invokes
 * the constructor with that same order.
 */
package com.melvilor.ui.order;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.MenuRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Private so instances come only from create. The five providers are stored, not resolved, so
   * nothing is fetched until get.
   */
  private OrderViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Yields a new OrderViewModel on each call. Whether the repositories are shared between calls
    // depends on how each provider is scoped, not on this factory.
    return newInstance(menuRepositoryProvider.get(), userRepositoryProvider.get(), idlingResourceProvider.get(), analyticsManagerProvider.get(), cartRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new OrderViewModel_Factory(menuRepositoryProvider, userRepositoryProvider, idlingResourceProvider, analyticsManagerProvider, cartRepositoryProvider);
  }

  /**
   * Static entry point that needs no providers. The argument order here must match the
   * OrderViewModel constructor.
   */
  public static OrderViewModel newInstance(MenuRepository menuRepository,
      UserRepository userRepository, ScootersCountingIdlingResource idlingResource,
      AnalyticsManager analyticsManager, CartRepository cartRepository) {
    return new OrderViewModel(menuRepository, userRepository, idlingResource, analyticsManager, cartRepository);
  }
}
