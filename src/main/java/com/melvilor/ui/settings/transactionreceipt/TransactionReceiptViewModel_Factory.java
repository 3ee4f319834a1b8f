/*
 * Builds TransactionReceiptViewModel instances from six Dagger providers: an idling resource, a
 * survey manager, an order repository, a Clock, feature flags and a start-up repository. create
 * stores the providers in a new factory. get asks every provider for one value and hands the six
 * values to newInstance. newInstance is static and calls the view model constructor directly, so
 * the same object can also be built from values already in hand.
 */
package com.melvilor.ui.settings.transactionreceipt;

import com.melvilor.FeatureFlags;
import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.OrderRepository;
import com.melvilor.survey.SurveyManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class TransactionReceiptViewModel_Factory implements Factory<TransactionReceiptViewModel> {
  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The view model takes its Clock from this provider instead of reading the system clock itself,
   * so a fixed or offset Clock can be bound in its place.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private TransactionReceiptViewModel_Factory(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Clock> clockProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.idlingResourceProvider = idlingResourceProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.clockProvider = clockProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public TransactionReceiptViewModel get() {
    // The six values are fetched in the exact constructor-parameter order, and all six are
    // requested on every call. Reordering these arguments without changing the constructor would
    // fail to compile only where the types differ, so the order has to be kept by hand.
    return newInstance(idlingResourceProvider.get(), surveyManagerProvider.get(), orderRepositoryProvider.get(), clockProvider.get(), featureFlagsProvider.get(), appStartUpRepositoryProvider.get());
  }

  public static TransactionReceiptViewModel_Factory create(
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Clock> clockProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new TransactionReceiptViewModel_Factory(idlingResourceProvider, surveyManagerProvider, orderRepositoryProvider, clockProvider, featureFlagsProvider, appStartUpRepositoryProvider);
  }

  public static TransactionReceiptViewModel newInstance(
      ScootersCountingIdlingResource idlingResource, SurveyManager surveyManager,
      OrderRepository orderRepository, Clock clock, FeatureFlags featureFlags,
      AppStartUpRepository appStartUpRepository) {
    // Any change to the view model's constructor parameters must be reflected here, in get, in
    // create and in the private constructor together.
    return new TransactionReceiptViewModel(idlingResource, surveyManager, orderRepository, clock, featureFlags, appStartUpRepository);
  }
}
