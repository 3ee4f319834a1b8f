/*
 * Supplies InviteFriendsViewModel instances to Dagger from a UserRepository and an idling
 * resource. Both providers are stored at construction and read only inside get(), which passes
 * their values to newInstance to construct a new view model on each call.
 */
package com.melvilor.ui.settings.invitefriends;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsViewModel_Factory implements Factory<InviteFriendsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  public InviteFriendsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public InviteFriendsViewModel get() {
    // The order here follows the view model constructor: repository first, idling resource second.
    // This is the reverse of the order used by ScanRewardsViewModel_Factory.
    return newInstance(userRepositoryProvider.get(), idlingResourceProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public static InviteFriendsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new InviteFriendsViewModel_Factory(userRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Passes its arguments straight to the constructor, so the parameter order must track
   * InviteFriendsViewModel's constructor.
   */
  public static InviteFriendsViewModel newInstance(UserRepository userRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new InviteFriendsViewModel(userRepository, idlingResource);
  }
}
