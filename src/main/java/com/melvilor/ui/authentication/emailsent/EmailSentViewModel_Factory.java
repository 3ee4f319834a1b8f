/*
 * Builds EmailSentViewModel objects for Dagger: create stores providers for the analytics manager
 * and user repository, and every get call asks both providers for a value and hands them to
 * newInstance.
 */
package com.melvilor.ui.authentication.emailsent;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailSentViewModel_Factory implements Factory<EmailSentViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private EmailSentViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The providers are asked again on each call, so whether view models share these objects depends
   * on how each provider is scoped.
   */
  @Override
  public EmailSentViewModel get() {
    return newInstance(analyticsManagerProvider.get(), userRepositoryProvider.get());
  }

  public static EmailSentViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EmailSentViewModel_Factory(analyticsManagerProvider, userRepositoryProvider);
  }

  /**
   * Plain constructor call, usable without a factory when both dependencies are already at hand.
   */
  public static EmailSentViewModel newInstance(AnalyticsManager analyticsManager,
      UserRepository userRepository) {
    return new EmailSentViewModel(analyticsManager, userRepository);
  }
}
