/*
 * Builds PaymentViewModel instances from ten providers, covering repositories, analytics, an
 * application CoroutineScope, two payment use cases and an idling resource. The constructor and
 * the static create only store the providers, so nothing is resolved until get() is called. Each
 * get() asks every provider for a value and passes the results to newInstance, which calls the
 * PaymentViewModel constructor. newInstance can also be called directly with dependencies already
 * in hand.
 */
package com.melvilor.ui.payment;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.OrderRepository;
import com.melvilor.data.PaymentRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved lazily and again on
   * every get() call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  /**
   * Only stores the ten providers and calls none of them, so a provider that would fail only fails
   * later, when get() runs.
   */
  public PaymentViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.newSavedPaymentMethodUseCaseProvider = newSavedPaymentMethodUseCaseProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
  }

  /**
   * Calls get() on all ten providers left to right and builds a new view model each time. If any
   * provider throws, the providers after it are not queried, no view model is created and the
   * exception propagates.
   */
  @Override
  public PaymentViewModel get() {
    return newInstance(userRepositoryProvider.get(), paymentRepositoryProvider.get(), rewardRepositoryProvider.get(), orderRepositoryProvider.get(), cartRepositoryProvider.get(), analyticsManagerProvider.get(), applicationScopeProvider.get(), newSavedPaymentMethodUseCaseProvider.get(), idlingResourceProvider.get(), getPaymentDetailsUseCaseProvider.get());
  }

  /**
   * This is the static equivalent of the constructor: each call returns a new factory wrapping
   * exactly the providers it is given.
   */
  public static PaymentViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<NewSavedPaymentMethodUseCase> newSavedPaymentMethodUseCaseProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider) {
    return new PaymentViewModel_Factory(userRepositoryProvider, paymentRepositoryProvider, rewardRepositoryProvider, orderRepositoryProvider, cartRepositoryProvider, analyticsManagerProvider, applicationScopeProvider, newSavedPaymentMethodUseCaseProvider, idlingResourceProvider, getPaymentDetailsUseCaseProvider);
  }

  /**
   * Argument order here mirrors the PaymentViewModel constructor. Adding, removing or reordering a
   * constructor parameter means changing this signature, the call in get(), create and the fields
   * together.
   */
  public static PaymentViewModel newInstance(UserRepository userRepository,
      PaymentRepository paymentRepository, RewardRepository rewardRepository,
      OrderRepository orderRepository, CartRepository cartRepository,
      AnalyticsManager analyticsManager, CoroutineScope applicationScope,
      NewSavedPaymentMethodUseCase newSavedPaymentMethodUseCase,
      ScootersCountingIdlingResource idlingResource,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase) {
    // The arguments are not checked; whatever newInstance receives, null included, goes straight
    // to the constructor.
    return new PaymentViewModel(userRepository, paymentRepository, rewardRepository, orderRepository, cartRepository, analyticsManager, applicationScope, newSavedPaymentMethodUseCase, idlingResource, getPaymentDetailsUseCase);
  }
}
