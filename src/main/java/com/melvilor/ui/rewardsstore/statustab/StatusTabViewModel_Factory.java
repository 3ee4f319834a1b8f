/*
 * Builds a StatusTabViewModel from three stored providers. get() takes one value from each
 * provider and passes them to the static newInstance, which calls the view model's constructor.
 * Callers that already hold the three dependencies can call newInstance directly.
 */
package com.melvilor.ui.rewardsstore.statustab;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Usable wherever a Provider of StatusTabViewModel is expected.
 */
public final class StatusTabViewModel_Factory implements Factory<StatusTabViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the three providers without null checks; none is called until get().
   */
  public StatusTabViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StatusTabViewModel get() {
    // One value per provider per call, in constructor order, and a new view model every time.
    return newInstance(loyaltyRepositoryProvider.get(), idlingResourceProvider.get(), userRepositoryProvider.get());
  }

  public static StatusTabViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StatusTabViewModel_Factory(loyaltyRepositoryProvider, idlingResourceProvider, userRepositoryProvider);
  }

  /**
   * Passes the values straight to the constructor with no checks.
   */
  public static StatusTabViewModel newInstance(LoyaltyRepository loyaltyRepository,
      ScootersCountingIdlingResource idlingResource, UserRepository userRepository) {
    return new StatusTabViewModel(loyaltyRepository, idlingResource, userRepository);
  }
}
