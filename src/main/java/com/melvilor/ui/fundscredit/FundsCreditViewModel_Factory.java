/*
 * Builds FundsCreditViewModel instances for Dagger from two providers, one for the UserRepository
 * and one for the ScootersCountingIdlingResource. create() stores both providers. get() asks each
 * provider for a value and passes them to newInstance, which calls the constructor. newInstance
 * can also be called directly with objects that already exist.
 */
package com.melvilor.ui.fundscredit;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Provides constructors for Dagger Hilt to instantiate FundsCreditViewModel.
 */
public final class FundsCreditViewModel_Factory implements Factory<FundsCreditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private FundsCreditViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public FundsCreditViewModel get() {
    // Both providers are queried again on each call, so whether the repository or idling resource
    // is shared between view models depends on the providers, not on this factory.
    return newInstance(userRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static FundsCreditViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new FundsCreditViewModel_Factory(userRepositoryProvider, idlingResourceProvider);
  }

  public static FundsCreditViewModel newInstance(UserRepository userRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new FundsCreditViewModel(userRepository, idlingResource);
  }
}
