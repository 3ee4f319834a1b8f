/*
 * Builds ContentCardsRepositoryImpl objects from three providers: a BrazeWrapper, a Clock and the
 * application CoroutineScope. create() keeps the providers unresolved. Each get() resolves all
 * three in constructor order and builds a new repository.
 */
package com.melvilor.data;

import com.melvilor.personalization.BrazeWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class ContentCardsRepositoryImpl_Factory implements Factory<ContentCardsRepositoryImpl> {
  private final Provider<BrazeWrapper> brazeWrapperProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private ContentCardsRepositoryImpl_Factory(Provider<BrazeWrapper> brazeWrapperProvider,
      Provider<Clock> clockProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.brazeWrapperProvider = brazeWrapperProvider;
    this.clockProvider = clockProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ContentCardsRepositoryImpl get() {
    // The order brazeWrapper, clock, applicationScope matches the constructor; the three types
    // differ, so a swap would fail to compile.
    return newInstance(brazeWrapperProvider.get(), clockProvider.get(), applicationScopeProvider.get());
  }

  public static ContentCardsRepositoryImpl_Factory create(
      Provider<BrazeWrapper> brazeWrapperProvider, Provider<Clock> clockProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ContentCardsRepositoryImpl_Factory(brazeWrapperProvider, clockProvider, applicationScopeProvider);
  }

  /**
   * Lets a caller pass its own Clock and scope directly, skipping providers.
   */
  public static ContentCardsRepositoryImpl newInstance(BrazeWrapper brazeWrapper, Clock clock,
      CoroutineScope applicationScope) {
    return new ContentCardsRepositoryImpl(brazeWrapper, clock, applicationScope);
  }
}
