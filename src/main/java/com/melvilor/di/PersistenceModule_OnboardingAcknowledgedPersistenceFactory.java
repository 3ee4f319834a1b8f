/*
 * Supplies an OnboardingAcknowledgedPersistence by taking a Context from contextProvider and
 * passing it to PersistenceModule.onboardingAcknowledgedPersistence. get() and the static
 * onboardingAcknowledgedPersistence method share one path. create() and the instance are needed
 * only when a Factory object is wanted, while the static method can be called directly with a
 * module and Context already in hand.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.OnboardingAcknowledgedPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersistenceModule_OnboardingAcknowledgedPersistenceFactory implements Factory<OnboardingAcknowledgedPersistence> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private PersistenceModule_OnboardingAcknowledgedPersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingAcknowledgedPersistence get() {
    // No result is kept, so two calls to get() produce two separate module invocations.
    return onboardingAcknowledgedPersistence(module, contextProvider.get());
  }

  public static PersistenceModule_OnboardingAcknowledgedPersistenceFactory create(
      PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_OnboardingAcknowledgedPersistenceFactory(module, contextProvider);
  }

  public static OnboardingAcknowledgedPersistence onboardingAcknowledgedPersistence(
      PersistenceModule module, Context context) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.onboardingAcknowledgedPersistence(context));
  }
}
