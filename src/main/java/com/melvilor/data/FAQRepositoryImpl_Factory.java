/*
 * Builds FAQRepositoryImpl objects from a single FAQApiService provider. Resolution is deferred
 * until get(), and each call constructs a new repository.
 */
package com.melvilor.data;

import com.melvilor.network.FAQApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FAQRepositoryImpl_Factory implements Factory<FAQRepositoryImpl> {
  private final Provider<FAQApiService> faqApiServiceProvider;

  private FAQRepositoryImpl_Factory(Provider<FAQApiService> faqApiServiceProvider) {
    this.faqApiServiceProvider = faqApiServiceProvider;
  }

  @Override
  public FAQRepositoryImpl get() {
    // The provider is asked again on each call; this factory stores no service and no repository.
    return newInstance(faqApiServiceProvider.get());
  }

  public static FAQRepositoryImpl_Factory create(Provider<FAQApiService> faqApiServiceProvider) {
    return new FAQRepositoryImpl_Factory(faqApiServiceProvider);
  }

  public static FAQRepositoryImpl newInstance(FAQApiService faqApiService) {
    return new FAQRepositoryImpl(faqApiService);
  }
}
