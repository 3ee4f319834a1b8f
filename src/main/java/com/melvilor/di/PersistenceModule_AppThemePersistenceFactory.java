/*
 * Builds an AppThemePersistence by calling appThemePersistence on a stored PersistenceModule
 * instance with a Context taken from contextProvider. Unlike the module-level singletons used
 * elsewhere, the module object here is passed in through create() and kept for the factory's
 * lifetime. The static method throws a NullPointerException if the module returns null.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.AppThemePersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersistenceModule_AppThemePersistenceFactory implements Factory<AppThemePersistence> {
  /**
   * The factory holds the module object directly rather than a provider of it, so every get()
   * calls the same module instance.
   */
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private PersistenceModule_AppThemePersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppThemePersistence get() {
    return appThemePersistence(module, contextProvider.get());
  }

  public static PersistenceModule_AppThemePersistenceFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_AppThemePersistenceFactory(module, contextProvider);
  }

  public static AppThemePersistence appThemePersistence(PersistenceModule instance, Context context) {
    // The module method is invoked on the instance passed in, so that instance must not be null.
    return Preconditions.checkNotNullFromProvides(instance.appThemePersistence(context));
  }
}
