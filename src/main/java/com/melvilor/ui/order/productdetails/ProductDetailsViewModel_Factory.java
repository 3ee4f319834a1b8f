/*
 * Builds ProductDetailsViewModel instances from six dependency providers. create stores the
 * providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor with a fixed argument order. The factory keeps no other
 * state. Whether repeated get calls share a repository or a SavedStateHandle therefore depends on
 * what each provider returns.
 */
package com.melvilor.ui.order.productdetails;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.MenuRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductDetailsViewModel_Factory implements Factory<ProductDetailsViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Private, so instances come only through create. The providers are stored but not read until
   * get runs, so building the factory resolves no dependency.
   */
  private ProductDetailsViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProductDetailsViewModel get() {
    return newInstance(menuRepositoryProvider.get(), idlingResourceProvider.get(), cartRepositoryProvider.get(), analyticsManagerProvider.get(), savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without calling any of them.
   */
  public static ProductDetailsViewModel_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProductDetailsViewModel_Factory(menuRepositoryProvider, idlingResourceProvider, cartRepositoryProvider, analyticsManagerProvider, savedStateHandleProvider, userRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds the six dependencies can build
   * a view model without wrapping them in providers.
   */
  public static ProductDetailsViewModel newInstance(MenuRepository menuRepository,
      ScootersCountingIdlingResource idlingResource, CartRepository cartRepository,
      AnalyticsManager analyticsManager, SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new ProductDetailsViewModel(menuRepository, idlingResource, cartRepository, analyticsManager, savedStateHandle, userRepository);
  }
}
