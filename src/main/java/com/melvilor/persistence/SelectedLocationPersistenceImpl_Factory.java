/*
 * Dagger factory for SelectedLocationPersistenceImpl that keeps the Context provider passed to
 * create and, on each get(), builds a separate instance with the Context the provider returns at
 * that moment.
 */
package com.melvilor.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectedLocationPersistenceImpl_Factory implements Factory<SelectedLocationPersistenceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private SelectedLocationPersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedLocationPersistenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SelectedLocationPersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new SelectedLocationPersistenceImpl_Factory(contextProvider);
  }

  public static SelectedLocationPersistenceImpl newInstance(Context context) {
    return new SelectedLocationPersistenceImpl(context);
  }
}
