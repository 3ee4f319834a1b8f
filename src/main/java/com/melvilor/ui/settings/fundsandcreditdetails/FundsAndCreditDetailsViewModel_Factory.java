/*
 * Builds FundsAndCreditDetailsViewModel instances for Dagger from five providers, one per
 * constructor argument. The constructor is private, so create() is the way to get a factory, and
 * it only stores the providers. Each get() call pulls one value from every provider and passes all
 * five to newInstance, which calls the ViewModel constructor. No value is taken when the factory
 * is built, so each get() receives whatever each provider yields at that moment, whether shared or
 * fresh.
 */
package com.melvilor.ui.settings.fundsandcreditdetails;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.UpdatePaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundsAndCreditDetailsViewModel_Factory implements Factory<FundsAndCreditDetailsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private FundsAndCreditDetailsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores the providers as given without null checks, so a null provider only fails with a
    // NullPointerException once get() calls it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.updatePaymentDetailsUseCaseProvider = updatePaymentDetailsUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FundsAndCreditDetailsViewModel get() {
    // Java evaluates the arguments left to right, so a provider that throws stops the build before
    // later providers are read. Every call that succeeds returns a new ViewModel.
    return newInstance(userRepositoryProvider.get(), idlingResourceProvider.get(), updatePaymentDetailsUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static FundsAndCreditDetailsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UpdatePaymentDetailsUseCase> updatePaymentDetailsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Builds a new factory on every call around the providers it is given; unlike the key factory,
    // no single instance is kept.
    return new FundsAndCreditDetailsViewModel_Factory(userRepositoryProvider, idlingResourceProvider, updatePaymentDetailsUseCaseProvider, getPaymentDetailsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds the five values can build the ViewModel without a factory.
   * All five parameter types differ, so a call with the arguments in the wrong order fails to
   * compile.
   */
  public static FundsAndCreditDetailsViewModel newInstance(UserRepository userRepository,
      ScootersCountingIdlingResource idlingResource,
      UpdatePaymentDetailsUseCase updatePaymentDetailsUseCase,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase, SavedStateHandle savedStateHandle) {
    return new FundsAndCreditDetailsViewModel(userRepository, idlingResource, updatePaymentDetailsUseCase, getPaymentDetailsUseCase, savedStateHandle);
  }
}
