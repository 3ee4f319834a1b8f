/*
 * Supplies AnalyticsManager objects by taking a PermissionsManager, a CoroutineScope and a Clock
 * from three providers and handing them to AnalyticsModule.INSTANCE.providesAnalyticsManager.
 * get() resolves the three dependencies and delegates to the static providesAnalyticsManager,
 * which throws a NullPointerException if the module returns null. The constructor is private, so
 * create() is the only way to build the factory. This class caches nothing, so each get() queries
 * every provider again and calls the module method again.
 */
package com.melvilor.di;

import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Clock> clockProvider;

  private AnalyticsModule_ProvidesAnalyticsManagerFactory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Clock> clockProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Java evaluates arguments left to right, so the permissions provider is queried first, then
    // the scope provider, then the clock provider.
    return providesAnalyticsManager(permissionsManagerProvider.get(), applicationScopeProvider.get(), clockProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsManagerFactory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Clock> clockProvider) {
    return new AnalyticsModule_ProvidesAnalyticsManagerFactory(permissionsManagerProvider, applicationScopeProvider, clockProvider);
  }

  public static AnalyticsManager providesAnalyticsManager(PermissionsManager permissionsManager,
      CoroutineScope applicationScope, Clock clock) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalyticsManager(permissionsManager, applicationScope, clock));
  }
}
