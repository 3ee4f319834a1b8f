/*
 * Builds PaymentMethodsViewModel instances for Dagger from eight providers, one per constructor
 * argument. The constructor is private, so create() is the way to get a factory, and it only
 * stores the providers. Each get() call pulls one value from every provider and hands all eight to
 * newInstance, which calls the ViewModel constructor. No value is taken when the factory is built,
 * so each get() sees whatever each provider yields at that moment, shared or fresh.
 */
package com.melvilor.ui.settings.paymentmethods;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.AddCreditCardUseCase;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.GetPaymentMethodsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider;

  private PaymentMethodsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider) {
    // Assigns the providers as given without null checks, so a null provider only fails with a
    // NullPointerException once get() calls it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Arguments are evaluated left to right in constructor order, so a provider that throws stops
    // the build before later providers are read. Each successful call returns a new ViewModel.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), analyticsManagerProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), idlingResourceProvider.get(), getPaymentMethodsUseCaseProvider.get(), getPaymentDetailsUseCaseProvider.get(), addCreditCardUseCaseProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider) {
    // Builds a new factory on every call around the given providers; unlike the key factory, no
    // single instance is kept.
    return new PaymentMethodsViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, analyticsManagerProvider, newSavedPaymentMethodUseCaseProvider, idlingResourceProvider, getPaymentMethodsUseCaseProvider, getPaymentDetailsUseCaseProvider, addCreditCardUseCaseProvider);
  }

  public static PaymentMethodsViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, AnalyticsManager analyticsManager,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      ScootersCountingIdlingResource idlingResource,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      AddCreditCardUseCase addCreditCardUseCase) {
    // Static, so callers that already hold the eight values can build the ViewModel without a
    // factory. All eight parameter types differ, so a call with the arguments in the wrong order
    // fails to compile instead of wiring the ViewModel wrongly.
    return new PaymentMethodsViewModel(userRepository, savedStateHandle, analyticsManager, newSavedPaymentMethodUseCase, idlingResource, getPaymentMethodsUseCase, getPaymentDetailsUseCase, addCreditCardUseCase);
  }
}
