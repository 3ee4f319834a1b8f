/*
 * Builds AddFundsViewModel objects for the dependency-injection graph. It stores one provider for
 * each constructor argument: user repository, payment-details use case, gift-card repository and
 * idling resource. Each get asks all four providers for a value and hands them to newInstance, so
 * every call yields a new view model. The constructor is private, so factories come only from
 * create.
 */
package com.melvilor.ui.settings.addfunds;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.GiftCardRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddFundsViewModel_Factory implements Factory<AddFundsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<GiftCardRepository> giftCardRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private AddFundsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public AddFundsViewModel get() {
    // The provider order mirrors the AddFundsViewModel constructor, and each provider is asked
    // once per call.
    return newInstance(userRepositoryProvider.get(), getPaymentDetailsUseCaseProvider.get(), giftCardRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static AddFundsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<GiftCardRepository> giftCardRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new AddFundsViewModel_Factory(userRepositoryProvider, getPaymentDetailsUseCaseProvider, giftCardRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Builds the view model straight from values the caller supplies, without any provider, and
   * forwards the arguments unchanged and in the same order.
   */
  public static AddFundsViewModel newInstance(UserRepository userRepository,
      GetPaymentDetailsUseCase getPaymentDetailsUseCase,
      GiftCardRepository giftCardRepository, ScootersCountingIdlingResource idlingResource) {
    return new AddFundsViewModel(userRepository, getPaymentDetailsUseCase, giftCardRepository, idlingResource);
  }
}
