/*
 * Builds CreateAccountViewModel objects for Dagger from providers of the idling resource, the app
 * start-up repository, the user repository and the SavedStateHandle. create stores the four
 * providers in a new factory. Each get call draws one value from every provider and forwards them
 * to newInstance in the view model's constructor order. newInstance can also be called directly
 * when all four dependencies are already in hand.
 */
package com.melvilor.ui.authentication.createaccount;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The SavedStateHandle is drawn on each get call, so each view model receives whatever handle
   * this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CreateAccountViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    return newInstance(idlingResourceProvider.get(), appStartUpRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateAccountViewModel_Factory(idlingResourceProvider, appStartUpRepositoryProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Performs no checks, so any null argument goes straight to the CreateAccountViewModel
   * constructor.
   */
  public static CreateAccountViewModel newInstance(ScootersCountingIdlingResource idlingResource,
      AppStartUpRepository appStartUpRepository, UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new CreateAccountViewModel(idlingResource, appStartUpRepository, userRepository, savedStateHandle);
  }
}
