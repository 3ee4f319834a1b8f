/*
 * Builds GiftCardCheckoutViewModel instances for Dagger from ten dependencies: repositories for
 * users, gift cards, payments and app start-up, four payment use cases, an idling resource and a
 * SavedStateHandle. create stores one provider per dependency, and get asks each provider for a
 * value and passes the results to newInstance, which calls the constructor. The argument order in
 * create, the constructor, get and newInstance must stay aligned with the view model constructor's
 * parameter order.
 */
package com.melvilor.ui.gift.giftcheckout;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.GiftCardRepository;
import com.melvilor.data.PaymentRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.AddCreditCardUseCase;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.GetPaymentMethodsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GiftCardCheckoutViewModel_Factory implements Factory<GiftCardCheckoutViewModel> {
  /**
   * Each provider field is the source of one constructor argument and is read only inside get.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<GiftCardRepository> giftCardRepositoryProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Supplies the counting idling resource, passed as the eighth constructor argument.
   */
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Supplies the app start-up repository, the ninth constructor argument.
   */
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  /**
   * Supplies the saved state handle, passed last to the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create; it stores the ten providers without calling
   * any of them.
   */
  private GiftCardCheckoutViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The assignments follow the parameter list, and each final field is set exactly once here.
    this.userRepositoryProvider = userRepositoryProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GiftCardCheckoutViewModel get() {
    // Queries all ten providers on each call, left to right in constructor order, and builds one
    // new view model; the factory keeps none of the resolved values.
    return newInstance(userRepositoryProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), giftCardRepositoryProvider.get(), getPaymentDetailsUseCaseProvider.get(), addCreditCardUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), paymentRepositoryProvider.get(), idlingResourceProvider.get(), appStartUpRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it forwards the providers to the private
   * constructor in the same order.
   */
  public static GiftCardCheckoutViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<AddCreditCardUseCase> addCreditCardUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers through unchanged, so none is resolved until get runs.
    return new GiftCardCheckoutViewModel_Factory(userRepositoryProvider, newSavedPaymentMethodUseCaseProvider, giftCardRepositoryProvider, getPaymentDetailsUseCaseProvider, addCreditCardUseCaseProvider, getPaymentMethodsUseCaseProvider, paymentRepositoryProvider, idlingResourceProvider, appStartUpRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from already resolved values, bypassing the providers;
   * parameters keep the constructor's order, with the idling resource eighth and the saved state
   * handle tenth.
   */
  public static GiftCardCheckoutViewModel newInstance(UserRepository userRepository,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      GiftCardRepository giftCardRepository,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      AddCreditCardUseCase addCreditCardUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      PaymentRepository paymentRepository, ScootersCountingIdlingResource idlingResource,
      AppStartUpRepository appStartUpRepository, SavedStateHandle savedStateHandle) {
    return new GiftCardCheckoutViewModel(userRepository, newSavedPaymentMethodUseCase, giftCardRepository, getPaymentDetailsUseCase, addCreditCardUseCase, getPaymentMethodsUseCase, paymentRepository, idlingResource, appStartUpRepository, savedStateHandle);
  }
}
