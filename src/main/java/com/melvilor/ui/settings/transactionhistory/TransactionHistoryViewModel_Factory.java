/*
 * Builds TransactionHistoryViewModel instances from three Dagger providers: an order repository,
 * an idling resource and a start-up repository. create stores the providers in a new factory, get
 * asks each one for a value on every call, and newInstance passes those values straight to the
 * view model constructor. newInstance is static, so the same construction can be run with ready
 * values and no providers.
 */
package com.melvilor.ui.settings.transactionhistory;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private TransactionHistoryViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // The argument order here must match the constructor's parameter order. Because each provider
    // is queried on every call, sharing of repositories between instances is decided by the
    // providers' scoping.
    return newInstance(orderRepositoryProvider.get(), idlingResourceProvider.get(), appStartUpRepositoryProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new TransactionHistoryViewModel_Factory(orderRepositoryProvider, idlingResourceProvider, appStartUpRepositoryProvider);
  }

  public static TransactionHistoryViewModel newInstance(OrderRepository orderRepository,
      ScootersCountingIdlingResource idlingResource, AppStartUpRepository appStartUpRepository) {
    return new TransactionHistoryViewModel(orderRepository, idlingResource, appStartUpRepository);
  }
}
