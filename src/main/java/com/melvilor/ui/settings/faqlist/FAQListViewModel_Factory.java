/*
 * Builds FAQListViewModel instances for Dagger from two providers, one for the FAQ repository and
 * one for the idling resource. Each get call reads both providers and hands the values to
 * newInstance.
 */
package com.melvilor.ui.settings.faqlist;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.FAQRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FAQListViewModel_Factory implements Factory<FAQListViewModel> {
  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so create is the only way to build a factory.
   */
  private FAQListViewModel_Factory(Provider<FAQRepository> faqRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public FAQListViewModel get() {
    return newInstance(faqRepositoryProvider.get(), idlingResourceProvider.get());
  }

  public static FAQListViewModel_Factory create(
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new FAQListViewModel_Factory(faqRepositoryProvider, idlingResourceProvider);
  }

  /**
   * Arguments follow the FAQListViewModel constructor order: repository first, then idling
   * resource.
   */
  public static FAQListViewModel newInstance(FAQRepository faqRepository,
      ScootersCountingIdlingResource idlingResource) {
    return new FAQListViewModel(faqRepository, idlingResource);
  }
}
