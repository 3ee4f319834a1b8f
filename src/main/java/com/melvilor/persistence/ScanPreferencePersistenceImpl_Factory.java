/*
 * Produces ScanPreferencePersistenceImpl objects: create stores a Context provider, and get()
 * reads a Context from it and builds a new instance through newInstance.
 */
package com.melvilor.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScanPreferencePersistenceImpl_Factory implements Factory<ScanPreferencePersistenceImpl> {
  private final Provider<Context> contextProvider;

  private ScanPreferencePersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanPreferencePersistenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ScanPreferencePersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new ScanPreferencePersistenceImpl_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the providers, letting callers build an instance directly from a
   * Context they already hold.
   */
  public static ScanPreferencePersistenceImpl newInstance(Context context) {
    return new ScanPreferencePersistenceImpl(context);
  }
}
