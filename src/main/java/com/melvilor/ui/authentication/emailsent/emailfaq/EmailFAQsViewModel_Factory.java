/*
 * Builds EmailFAQsViewModel objects for Dagger: create stores the app start-up repository
 * provider, and each get call asks it for a value and passes that to newInstance.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq;

import com.melvilor.data.AppStartUpRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailFAQsViewModel_Factory implements Factory<EmailFAQsViewModel> {
  private final Provider<AppStartUpRepository> appStartUpRepositoryProvider;

  private EmailFAQsViewModel_Factory(Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    this.appStartUpRepositoryProvider = appStartUpRepositoryProvider;
  }

  /**
   * The provider is queried on every call, so whether view models share one repository depends on
   * its scope.
   */
  @Override
  public EmailFAQsViewModel get() {
    return newInstance(appStartUpRepositoryProvider.get());
  }

  public static EmailFAQsViewModel_Factory create(
      Provider<AppStartUpRepository> appStartUpRepositoryProvider) {
    return new EmailFAQsViewModel_Factory(appStartUpRepositoryProvider);
  }

  public static EmailFAQsViewModel newInstance(AppStartUpRepository appStartUpRepository) {
    return new EmailFAQsViewModel(appStartUpRepository);
  }
}
