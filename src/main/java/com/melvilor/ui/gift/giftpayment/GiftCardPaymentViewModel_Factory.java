/*
 * Builds GiftCardPaymentViewModel for Dagger from seven providers: the user, gift card and payment
 * repositories, two payment use cases, the analytics manager and the idling resource. The
 * constructor only stores the providers. Each get() asks every provider for a value and passes the
 * results to newInstance, which calls the view model constructor in the same fixed order. Unlike
 * the stateless factories, create() returns a new factory on every call because each one holds its
 * own providers.
 */
package com.melvilor.ui.gift.giftpayment;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.GiftCardRepository;
import com.melvilor.data.PaymentRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardPaymentViewModel_Factory implements Factory<GiftCardPaymentViewModel> {
  /**
   * The provider fields are read only in get(), and none of them is null-checked, so a null
   * provider fails with a NullPointerException at the first get() and not at construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<GiftCardRepository> giftCardRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Arguments are stored as given, and their order has to match create() and get().
   */
  public GiftCardPaymentViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public GiftCardPaymentViewModel get() {
    // Java evaluates arguments left to right, so the dependencies are resolved in constructor
    // order, from the user repository through to the idling resource. Whether each value is new or
    // shared depends on the provider passed in.
    return newInstance(userRepositoryProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), giftCardRepositoryProvider.get(), analyticsManagerProvider.get(), getPaymentDetailsUseCaseProvider.get(), paymentRepositoryProvider.get(), idlingResourceProvider.get());
  }

  /**
   * Arguments go to the constructor by position, so the parameter order here, in the constructor
   * and in get() must stay aligned. Swapping two providers of the same type would go unnoticed.
   */
  public static GiftCardPaymentViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new GiftCardPaymentViewModel_Factory(userRepositoryProvider, newSavedPaymentMethodUseCaseProvider, giftCardRepositoryProvider, analyticsManagerProvider, getPaymentDetailsUseCaseProvider, paymentRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Builds the view model directly from ready-made dependencies, without providers, and passes
   * them in the same order the view model constructor declares.
   */
  public static GiftCardPaymentViewModel newInstance(UserRepository userRepository,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      GiftCardRepository giftCardRepository, AnalyticsManager analyticsManager,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase, PaymentRepository paymentRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new GiftCardPaymentViewModel(userRepository, newSavedPaymentMethodUseCase, giftCardRepository, analyticsManager, getPaymentDetailsUseCase, paymentRepository, idlingResource);
  }
}
