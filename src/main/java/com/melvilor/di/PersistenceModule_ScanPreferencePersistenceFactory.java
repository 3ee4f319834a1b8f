/*
 * Supplies a ScanPreferencePersistence by taking a Context from contextProvider and passing it to
 * PersistenceModule.scanPreferencePersistence. get() forwards to the static
 * scanPreferencePersistence method, so both entry points run the same null check. Nothing is
 * cached, so each get() invokes the module again.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.ScanPreferencePersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersistenceModule_ScanPreferencePersistenceFactory implements Factory<ScanPreferencePersistence> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private PersistenceModule_ScanPreferencePersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanPreferencePersistence get() {
    return scanPreferencePersistence(module, contextProvider.get());
  }

  public static PersistenceModule_ScanPreferencePersistenceFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_ScanPreferencePersistenceFactory(module, contextProvider);
  }

  public static ScanPreferencePersistence scanPreferencePersistence(PersistenceModule module,
      Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.scanPreferencePersistence(context));
  }
}
