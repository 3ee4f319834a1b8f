/*
 * Fills five fields of a MainActivity from Dagger providers. create stores the providers.
 * injectMembers then takes one value from each provider and passes it to a static setter that
 * assigns the activity's field directly. The order is auth manager, analytics, payment repository,
 * auth provider, then idling resource. The setters are public and static, so a caller can set a
 * single field with a ready value without going through the providers.
 */
package com.melvilor.ui.main;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.analytics.AnalyticsManager;
import com.melvilor.auth.AuthManager;
import com.melvilor.auth.AuthProvider;
import com.melvilor.data.PaymentRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Supplies the value stored in MainActivity.authProvider.
   */
  private final Provider<AuthProvider> authProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  /**
   * Private, so instances come only through create, which takes the providers in this same order.
   */
  private MainActivity_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AuthProvider> authProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.authManagerProvider = authManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.authProvider = authProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider's get() runs just before its setter. If a provider throws, earlier fields are
    // already assigned and later ones stay unset.
    injectAuthManager(instance, authManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectAuthProvider(instance, authProvider.get());
    injectIdlingResource(instance, idlingResourceProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<AuthProvider> authProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new MainActivity_MembersInjector(authManagerProvider, analyticsManagerProvider, paymentRepositoryProvider, authProvider, idlingResourceProvider);
  }

  public static void injectAuthManager(MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPaymentRepository(MainActivity instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectAuthProvider(MainActivity instance, AuthProvider authProvider) {
    instance.authProvider = authProvider;
  }

  /**
   * Stores the counting idling resource on the activity. Like the other setters, it assigns as
   * given with no null check.
   */
  public static void injectIdlingResource(MainActivity instance,
      ScootersCountingIdlingResource idlingResource) {
    instance.idlingResource = idlingResource;
  }
}
