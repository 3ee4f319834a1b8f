/*
 * Supplies a PasswordlessAuthPersistence built from three dependencies: a Context, a java.time
 * Clock and a Cryptography. get() draws one value from each provider and passes them, in that
 * order, to the static passwordlessAuthPersistence method. That method delegates to
 * PersistenceModule.passwordlessAuthPersistence and rejects a null result. The factory keeps only
 * the module and providers, so every get() call resolves all three dependencies again.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.PasswordlessAuthPersistence;
import com.melvilor.utils.Cryptography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.time.Clock;

public final class PersistenceModule_PasswordlessAuthPersistenceFactory implements Factory<PasswordlessAuthPersistence> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Cryptography> cryptographyProvider;

  private PersistenceModule_PasswordlessAuthPersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<Cryptography> cryptographyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.cryptographyProvider = cryptographyProvider;
  }

  @Override
  public PasswordlessAuthPersistence get() {
    // The arguments follow the module method's parameter order (context, clock, cryptography).
    // Reordering the provider calls would not change the result, but each provider is asked once
    // per call.
    return passwordlessAuthPersistence(module, contextProvider.get(), clockProvider.get(), cryptographyProvider.get());
  }

  public static PersistenceModule_PasswordlessAuthPersistenceFactory create(PersistenceModule module,
      Provider<Context> contextProvider, Provider<Clock> clockProvider,
      Provider<Cryptography> cryptographyProvider) {
    return new PersistenceModule_PasswordlessAuthPersistenceFactory(module, contextProvider, clockProvider, cryptographyProvider);
  }

  public static PasswordlessAuthPersistence passwordlessAuthPersistence(PersistenceModule module,
      Context context, Clock clock, Cryptography cryptography) {
    // A null from the module method throws a NullPointerException here instead of returning.
    return Preconditions.checkNotNullFromProvides(module.passwordlessAuthPersistence(context, clock, cryptography));
  }
}
