/*
 * Builds OrderConfirmationViewModel instances from seven dependency providers. create stores the
 * providers. Each get call resolves every provider once and forwards the values to newInstance,
 * which calls the view model constructor. No other state is held. Sharing of a repository, the
 * survey manager or the feature flags between view models therefore rests only on what each
 * provider returns.
 */
package com.melvilor.ui.orderconfirmation;

import com.melvilor.FeatureFlags;
import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.AppStartUpRepository;
import com.melvilor.data.CartRepository;
import com.melvilor.data.OrderRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.survey.SurveyManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderConfirmationViewModel_Factory implements Factory<OrderConfirmationViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  /**
   * Private, so the only way in is create. Storing the providers here does not call them, so no
   * dependency is built until get.
   */
  private OrderConfirmationViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.surveyManagerProvider = surveyManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    return newInstance(cartRepositoryProvider.get(), orderRepositoryProvider.get(), surveyManagerProvider.get(), idlingResourceProvider.get(), featureFlagsProvider.get(), userRepositoryProvider.get(), appStartUpRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers without resolving any of them.
   */
  public static OrderConfirmationViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SurveyManager> surveyManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new OrderConfirmationViewModel_Factory(cartRepositoryProvider, orderRepositoryProvider, surveyManagerProvider, idlingResourceProvider, featureFlagsProvider, userRepositoryProvider, appStartUpRepositoryProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies, for callers that build the view model
   * without providers.
   */
  public static OrderConfirmationViewModel newInstance(CartRepository cartRepository,
      OrderRepository orderRepository, SurveyManager surveyManager,
      ScootersCountingIdlingResource idlingResource, FeatureFlags featureFlags,
      UserRepository userRepository, AppStartUpRepository appStartUpRepository) {
    return new OrderConfirmationViewModel(cartRepository, orderRepository, surveyManager, idlingResource, featureFlags, userRepository, appStartUpRepository);
  }
}
