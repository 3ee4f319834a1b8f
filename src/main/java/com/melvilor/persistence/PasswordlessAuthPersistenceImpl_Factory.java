/*
 * Builds PasswordlessAuthPersistenceImpl for Dagger from three providers, a Context, a Clock and a
 * Cryptography, all given once to create. Each get() asks every provider for a value and hands the
 * three to newInstance, which calls the constructor, so each call yields a new object and no
 * dependency is resolved before get() runs.
 */
package com.melvilor.persistence;

import android.content.Context;

import com.melvilor.utils.Cryptography;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class PasswordlessAuthPersistenceImpl_Factory implements Factory<PasswordlessAuthPersistenceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Cryptography> cryptographyProvider;

  private PasswordlessAuthPersistenceImpl_Factory(Provider<Context> contextProvider,
      Provider<Clock> clockProvider, Provider<Cryptography> cryptographyProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.cryptographyProvider = cryptographyProvider;
  }

  @Override
  public PasswordlessAuthPersistenceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the order context,
    // clock, cryptography, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), clockProvider.get(), cryptographyProvider.get());
  }

  public static PasswordlessAuthPersistenceImpl_Factory create(Provider<Context> contextProvider,
      Provider<Clock> clockProvider, Provider<Cryptography> cryptographyProvider) {
    return new PasswordlessAuthPersistenceImpl_Factory(contextProvider, clockProvider, cryptographyProvider);
  }

  public static PasswordlessAuthPersistenceImpl newInstance(Context context, Clock clock,
      Cryptography cryptography) {
    return new PasswordlessAuthPersistenceImpl(context, clock, cryptography);
  }
}
