/*
 * Supplies a NewSavedPaymentMethodUseCase built from a UserRepository, an AnalyticsManager and a
 * CoroutineScope. get() resolves all three providers and passes them to the static
 * providesNewPaymentMethodUseCase method. That method calls
 * UseCaseModule.INSTANCE.providesNewPaymentMethodUseCase and rejects a null result. The factory's
 * only state is its three providers, so each get() resolves the dependencies anew.
 */
package com.melvilor.di;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.NewSavedPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UseCaseModule_ProvidesNewPaymentMethodUseCaseFactory implements Factory<NewSavedPaymentMethodUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Provider for the CoroutineScope handed to the use case as its application scope.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private UseCaseModule_ProvidesNewPaymentMethodUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public NewSavedPaymentMethodUseCase get() {
    // Arguments follow the module method's order: repository, analytics manager, then scope.
    // Swapping two would not compile where the types differ, but it would mismatch the parameters
    // if they were changed to share a type.
    return providesNewPaymentMethodUseCase(userRepositoryProvider.get(), analyticsManagerProvider.get(), applicationScopeProvider.get());
  }

  public static UseCaseModule_ProvidesNewPaymentMethodUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new UseCaseModule_ProvidesNewPaymentMethodUseCaseFactory(userRepositoryProvider, analyticsManagerProvider, applicationScopeProvider);
  }

  public static NewSavedPaymentMethodUseCase providesNewPaymentMethodUseCase(
      UserRepository userRepository, AnalyticsManager analyticsManager,
      CoroutineScope applicationScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesNewPaymentMethodUseCase(userRepository, analyticsManager, applicationScope));
  }
}
