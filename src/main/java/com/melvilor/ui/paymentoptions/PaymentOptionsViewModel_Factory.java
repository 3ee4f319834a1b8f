/*
 * Builds PaymentOptionsViewModel instances for Dagger from six dependency providers. create only
 * stores the providers without calling them, so no dependency is resolved until get runs. Each get
 * then asks every provider for a value and passes the results to newInstance, which calls the
 * constructor directly. newInstance can also be called with ready-made dependencies, skipping the
 * providers entirely. The only state is the final provider fields, which are set once and never
 * reassigned.
 */
package com.melvilor.ui.paymentoptions;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.AddCreditCardUseCase;
import com.melvilor.domain.GetPaymentMethodsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentOptionsViewModel_Factory implements Factory<PaymentOptionsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider;

  /**
   * Private so that the only way to obtain a factory is through create.
   */
  private PaymentOptionsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
  }

  @Override
  public PaymentOptionsViewModel get() {
    // Each call resolves all six providers anew and returns a fresh view model, so two calls give
    // two distinct instances; whether the dependencies themselves are shared depends on how each
    // provider is scoped. The argument order mirrors the constructor's parameter order, so adding
    // a dependency means updating the fields, this call, create and newInstance together.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), idlingResourceProvider.get(), getPaymentMethodsUseCaseProvider.get(), addCreditCardUseCaseProvider.get());
  }

  public static PaymentOptionsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider) {
    return new PaymentOptionsViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, newSavedPaymentMethodUseCaseProvider, idlingResourceProvider, getPaymentMethodsUseCaseProvider, addCreditCardUseCaseProvider);
  }

  /**
   * Calls the constructor with the given dependencies as they are; nothing here checks for null.
   */
  public static PaymentOptionsViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      ScootersCountingIdlingResource idlingResource,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      AddCreditCardUseCase addCreditCardUseCase) {
    return new PaymentOptionsViewModel(userRepository, savedStateHandle, newSavedPaymentMethodUseCase, idlingResource, getPaymentMethodsUseCase, addCreditCardUseCase);
  }
}
