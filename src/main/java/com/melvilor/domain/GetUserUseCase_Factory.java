/*
 * Assembles GetUserUseCase from four providers: authentication, user data, loyalty data and remote
 * feature flags. create stores the providers in fields, and get resolves all four on every call
 * and passes them by position to newInstance, which calls the use case constructor. The fields,
 * the create parameters and the newInstance parameters all follow the same order.
 */
package com.melvilor.domain;

import com.melvilor.auth.AuthManager;
import com.melvilor.data.LoyaltyRepository;
import com.melvilor.data.RemoteFeatureFlagRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<RemoteFeatureFlagRepository> remoteFeatureFlagRepositoryProvider;

  private GetUserUseCase_Factory(Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RemoteFeatureFlagRepository> remoteFeatureFlagRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.remoteFeatureFlagRepositoryProvider = remoteFeatureFlagRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later providers
    // are never asked and no use case is built.
    return newInstance(authManagerProvider.get(), userRepositoryProvider.get(), loyaltyRepositoryProvider.get(), remoteFeatureFlagRepositoryProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<RemoteFeatureFlagRepository> remoteFeatureFlagRepositoryProvider) {
    return new GetUserUseCase_Factory(authManagerProvider, userRepositoryProvider, loyaltyRepositoryProvider, remoteFeatureFlagRepositoryProvider);
  }

  /**
   * The four parameters have distinct types, so a misordered call fails to compile instead of
   * mixing up dependencies.
   */
  public static GetUserUseCase newInstance(AuthManager authManager,
      UserRepository userRepository, LoyaltyRepository loyaltyRepository,
      RemoteFeatureFlagRepository remoteFeatureFlagRepository) {
    return new GetUserUseCase(authManager, userRepository, loyaltyRepository, remoteFeatureFlagRepository);
  }
}
