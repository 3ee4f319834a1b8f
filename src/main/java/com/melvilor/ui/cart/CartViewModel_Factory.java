/*
 * Builds CartViewModel instances for Dagger from nine providers. They cover user, cart, order,
 * reward and payment repositories, analytics, two payment use cases and a counting idling
 * resource. create only stores the providers. Each get() call reads every provider and passes the
 * nine values to newInstance, which forwards them to the CartViewModel constructor in the same
 * order. A new view model is built on every get() call. Whether the dependencies themselves are
 * shared is decided by how each provider is bound.
 */
package com.melvilor.ui.cart;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.CartRepository;
import com.melvilor.data.OrderRepository;
import com.melvilor.data.PaymentRepository;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.domain.GetPaymentMethodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Fields hold providers rather than values, so no dependency is requested until get() runs.
 */
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Private, so instances come only from create. It stores the nine providers without calling any
   * of them.
   */
  private CartViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // The nine get() calls run left to right in the constructor's parameter order. If any provider
    // throws, no view model is built and the exception reaches the caller.
    return newInstance(userRepositoryProvider.get(), cartRepositoryProvider.get(), analyticsManagerProvider.get(), orderRepositoryProvider.get(), rewardRepositoryProvider.get(), idlingResourceProvider.get(), getPaymentDetailsUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), paymentRepositoryProvider.get());
  }

  /**
   * Takes providers rather than values, so the factory can be wired before any dependency exists.
   */
  public static CartViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CartViewModel_Factory(userRepositoryProvider, cartRepositoryProvider, analyticsManagerProvider, orderRepositoryProvider, rewardRepositoryProvider, idlingResourceProvider, getPaymentDetailsUseCaseProvider, getPaymentMethodsUseCaseProvider, paymentRepositoryProvider);
  }

  /**
   * Bypasses the providers, letting a caller that already holds all nine dependencies construct a
   * CartViewModel directly. Arguments must follow the constructor's parameter order.
   */
  public static CartViewModel newInstance(UserRepository userRepository,
      CartRepository cartRepository, AnalyticsManager analyticsManager,
      OrderRepository orderRepository, RewardRepository rewardRepository,
      ScootersCountingIdlingResource idlingResource, GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      PaymentRepository paymentRepository) {
    return new CartViewModel(userRepository, cartRepository, analyticsManager, orderRepository, rewardRepository, idlingResource, getPaymentDetailsUseCase, getPaymentMethodsUseCase, paymentRepository);
  }
}
