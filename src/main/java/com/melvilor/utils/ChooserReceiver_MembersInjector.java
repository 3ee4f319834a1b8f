/*
 * Fills the analyticsManager field of an existing ChooserReceiver. injectMembers reads the
 * provider and delegates to the static injectAnalyticsManager, which ChooserReceiver_Factory also
 * calls directly after constructing a receiver.
 */
package com.melvilor.utils;

import com.melvilor.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChooserReceiver_MembersInjector implements MembersInjector<ChooserReceiver> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private ChooserReceiver_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(ChooserReceiver instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static MembersInjector<ChooserReceiver> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChooserReceiver_MembersInjector(analyticsManagerProvider);
  }

  /**
   * Writes the field directly and overwrites any earlier value; with no null check, a null manager
   * is stored as given.
   */
  public static void injectAnalyticsManager(ChooserReceiver instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
