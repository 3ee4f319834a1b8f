/*
 * Builds AutoReloadViewModel instances for Dagger. The factory holds three providers, and each get
 * call asks every provider for a value in constructor order before passing them to newInstance,
 * which calls the view model constructor. Factories can only be obtained through create.
 */
package com.melvilor.ui.settings.autoreload;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.UpdatePaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoReloadViewModel_Factory implements Factory<AutoReloadViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so create is the only way to build a factory.
   */
  private AutoReloadViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updatePaymentDetailsUseCaseProvider = updatePaymentDetailsUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public AutoReloadViewModel get() {
    return newInstance(userRepositoryProvider.get(), updatePaymentDetailsUseCaseProvider.get(), idlingResourceProvider.get());
  }

  public static AutoReloadViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AutoReloadViewModel_Factory(userRepositoryProvider, updatePaymentDetailsUseCaseProvider, idlingResourceProvider);
  }

  /**
   * Arguments must match the AutoReloadViewModel constructor order: repository, use case, then
   * idling resource.
   */
  public static AutoReloadViewModel newInstance(UserRepository userRepository,
      UpdatePaymentDetailsUseCase upduc, ScootersCountingIdlingResource idlingResource) {
    return new AutoReloadViewModel(userRepository, upduc, idlingResource);
  }
}
