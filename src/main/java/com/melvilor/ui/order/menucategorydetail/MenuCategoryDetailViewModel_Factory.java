/*
 * Builds MenuCategoryDetailViewModel instances for Dagger from five providers captured by create:
 * menu, user and cart repositories, an idling resource and a SavedStateHandle. Each get call
 * resolves every provider in that order and passes the values to newInstance, which calls the
 * constructor.
 */
package com.melvilor.ui.order.menucategorydetail;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.CartRepository;
import com.melvilor.data.MenuRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuCategoryDetailViewModel_Factory implements Factory<MenuCategoryDetailViewModel> {
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * The SavedStateHandle comes through a provider like the other dependencies. Each get call
   * therefore receives whatever handle the provider yields at that moment, not one captured when
   * the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MenuCategoryDetailViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MenuCategoryDetailViewModel get() {
    // Java evaluates these arguments left to right. If a provider throws, construction stops and
    // the providers after it in the list are not queried.
    return newInstance(menuRepositoryProvider.get(), userRepositoryProvider.get(), cartRepositoryProvider.get(), idlingResourceProvider.get(), savedStateHandleProvider.get());
  }

  public static MenuCategoryDetailViewModel_Factory create(
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MenuCategoryDetailViewModel_Factory(menuRepositoryProvider, userRepositoryProvider, cartRepositoryProvider, idlingResourceProvider, savedStateHandleProvider);
  }

  /**
   * Static so code holding the dependencies directly can build the view model without going
   * through providers. The argument order must match the constructor.
   */
  public static MenuCategoryDetailViewModel newInstance(MenuRepository menuRepository,
      UserRepository userRepository, CartRepository cartRepository,
      ScootersCountingIdlingResource idlingResource, SavedStateHandle savedStateHandle) {
    return new MenuCategoryDetailViewModel(menuRepository, userRepository, cartRepository, idlingResource, savedStateHandle);
  }
}
