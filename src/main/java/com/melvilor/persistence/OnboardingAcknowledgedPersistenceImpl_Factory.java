/*
 * Supplies OnboardingAcknowledgedPersistenceImpl instances to Dagger by holding the Context
 * provider given to create and building a separate object on each get().
 */
package com.melvilor.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingAcknowledgedPersistenceImpl_Factory implements Factory<OnboardingAcknowledgedPersistenceImpl> {
  private final Provider<Context> contextProvider;

  private OnboardingAcknowledgedPersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingAcknowledgedPersistenceImpl get() {
    // The Context is fetched from the provider at this call, not when the factory is made, so
    // whatever the provider returns now is what the new instance receives.
    return newInstance(contextProvider.get());
  }

  public static OnboardingAcknowledgedPersistenceImpl_Factory create(
      Provider<Context> contextProvider) {
    return new OnboardingAcknowledgedPersistenceImpl_Factory(contextProvider);
  }

  public static OnboardingAcknowledgedPersistenceImpl newInstance(Context context) {
    return new OnboardingAcknowledgedPersistenceImpl(context);
  }
}
