/*
 * Builds ScanViewModel instances for Dagger from ten providers. These cover user, reward and scan
 * repositories, a payment-details use case, a media manager, a CoroutineScope, a SavedStateHandle
 * and a Clock. create stores the providers. Each get draws one value from every provider, in
 * constructor order, and passes them to newInstance, which runs the constructor. Apart from the
 * providers, the factory keeps no state.
 */
package com.melvilor.ui.scan;

import androidx.lifecycle.SavedStateHandle;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.RewardRepository;
import com.melvilor.data.ScanRepository;
import com.melvilor.data.UserRepository;
import com.melvilor.domain.GetPaymentDetailsUseCase;
import com.melvilor.media.MediaManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

/**
 * Every field is final and set once in the constructor, so one factory can serve any number of get
 * calls.
 */
public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private final Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  /**
   * The scope is whatever CoroutineScope the graph binds; this factory neither creates nor cancels
   * it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScanRepository> scanRepositoryProvider;

  /**
   * Taken through a provider like the others, so a handle is fetched at the moment each view model
   * is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no side effects.
   */
  private ScanViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Clock> clockProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.idlingResourceProvider = idlingResourceProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.scanRepositoryProvider = scanRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ScanViewModel get() {
    // Returns a new ScanViewModel on every call. Java evaluates the ten arguments left to right,
    // so the providers are asked in exactly this order. Any side effects of their get calls happen
    // in that sequence. The order must match the ScanViewModel constructor's parameters.
    return newInstance(userRepositoryProvider.get(), rewardRepositoryProvider.get(), analyticsManagerProvider.get(), idlingResourceProvider.get(), getPaymentDetailsUseCaseProvider.get(), mediaManagerProvider.get(), applicationScopeProvider.get(), scanRepositoryProvider.get(), savedStateHandleProvider.get(), clockProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private. It stores the providers
   * without calling any of them.
   */
  public static ScanViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider,
      Provider<GetPaymentDetailsUseCase> getPaymentDetailsUseCaseProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScanRepository> scanRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Clock> clockProvider) {
    return new ScanViewModel_Factory(userRepositoryProvider, rewardRepositoryProvider, analyticsManagerProvider, idlingResourceProvider, getPaymentDetailsUseCaseProvider, mediaManagerProvider, applicationScopeProvider, scanRepositoryProvider, savedStateHandleProvider, clockProvider);
  }

  /**
   * Builds from values already in hand, skipping the providers entirely, and passes them straight
   * to the constructor in the same order.
   */
  public static ScanViewModel newInstance(UserRepository userRepository,
      RewardRepository rewardRepository, AnalyticsManager analyticsManager,
      ScootersCountingIdlingResource idlingResource, GetPaymentDetailsUseCase gpduc,
      MediaManager mediaManager, CoroutineScope applicationScope, ScanRepository scanRepository,
      SavedStateHandle handle, Clock clock) {
    return new ScanViewModel(userRepository, rewardRepository, analyticsManager, idlingResource, gpduc, mediaManager, applicationScope, scanRepository, handle, clock);
  }
}
