/*
 * Supplies AccessTokensPersistence by calling accessTokensPersistence on a PersistenceModule
 * instance that the factory holds. Each get() passes it a Context resolved from the provider. The
 * module instance is passed in at construction and reused for every call.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.AccessTokensPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_AccessTokensPersistenceFactory implements Factory<AccessTokensPersistence> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_AccessTokensPersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokensPersistence get() {
    // The Context is looked up afresh on each call; any caching depends on the provider passed in.
    return accessTokensPersistence(module, contextProvider.get());
  }

  public static PersistenceModule_AccessTokensPersistenceFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_AccessTokensPersistenceFactory(module, contextProvider);
  }

  public static AccessTokensPersistence accessTokensPersistence(PersistenceModule instance,
      Context context) {
    // A null result from the module raises an exception here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.accessTokensPersistence(context));
  }
}
