/*
 * Creates ChooserReceiver objects with their analytics dependency filled in. get builds the
 * receiver with the no-argument constructor, then sets its analyticsManager field through
 * ChooserReceiver_MembersInjector, pulling a value from the provider on each call.
 */
package com.melvilor.utils;

import com.melvilor.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChooserReceiver_Factory implements Factory<ChooserReceiver> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private ChooserReceiver_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChooserReceiver get() {
    ChooserReceiver instance = newInstance();
    ChooserReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static ChooserReceiver_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChooserReceiver_Factory(analyticsManagerProvider);
  }

  /**
   * Returns a receiver whose analyticsManager is still unset; callers must inject it before use.
   */
  public static ChooserReceiver newInstance() {
    return new ChooserReceiver();
  }
}
