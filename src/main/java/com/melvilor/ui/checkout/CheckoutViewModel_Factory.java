/*
 * Builds CheckoutViewModel instances for Dagger from ten providers. They cover user, order and
 * cart repositories, analytics, an application coroutine scope, three payment-related use cases, a
 * counting idling resource and a SavedStateHandle. create only stores the providers. Each get()
 * call reads all ten and passes the values to newInstance, which calls the CheckoutViewModel
 * constructor in the same order. Every get() call therefore produces a new view model with
 * dependencies requested afresh from their providers.
 */
package com.melvilor.ui.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.OrderRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.AddCreditCardUseCase;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The view model is handed a CoroutineScope from outside rather than creating one. Which scope
   * this is depends on the binding behind this provider.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider;

  /**
   * Read on every get() like the other providers, so each view model receives whatever
   * SavedStateHandle this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create. It stores the ten providers without calling any
   * of them.
   */
  private CheckoutViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Providers are read left to right in constructor order. A provider that throws aborts
    // construction, and no CheckoutViewModel is returned.
    return newInstance(userRepositoryProvider.get(), orderRepositoryProvider.get(), cartRepositoryProvider.get(), analyticsManagerProvider.get(), applicationScopeProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), idlingResourceProvider.get(), getPaymentDetailsUseCaseProvider.get(), addCreditCardUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes providers rather than values, so the factory can be wired before any dependency is
   * built.
   */
  public static CheckoutViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckoutViewModel_Factory(userRepositoryProvider, orderRepositoryProvider, cartRepositoryProvider, analyticsManagerProvider, applicationScopeProvider, newSavedPaymentMethodUseCaseProvider, idlingResourceProvider, getPaymentDetailsUseCaseProvider, addCreditCardUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model from ready values, skipping the providers. Argument order must
   * follow the CheckoutViewModel constructor.
   */
  public static CheckoutViewModel newInstance(UserRepository userRepository,
      OrderRepository orderRepository, CartRepository cartRepository,
      AnalyticsManager analyticsManager, CoroutineScope applicationScope,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      ScootersCountingIdlingResource idlingResource,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      AddCreditCardUseCase addCreditCardUseCase, SavedStateHandle savedStateHandle) {
    return new CheckoutViewModel(userRepository, orderRepository, cartRepository, analyticsManager, applicationScope, newSavedPaymentMethodUseCase, idlingResource, getPaymentDetailsUseCase, addCreditCardUseCase, savedStateHandle);
  }
}
