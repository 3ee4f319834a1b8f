/*
 * Supplies a SelectedLocationPersistence by taking a Context from contextProvider and handing it
 * to PersistenceModule.locationPersistence. get() forwards to the static locationPersistence
 * method, which rejects a null result. Nothing is cached here, so each get() asks the module for a
 * new value.
 */
package com.melvilor.di;

import android.content.Context;

import com.melvilor.persistence.SelectedLocationPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersistenceModule_LocationPersistenceFactory implements Factory<SelectedLocationPersistence> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private PersistenceModule_LocationPersistenceFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedLocationPersistence get() {
    // The Context is looked up on every call rather than stored, so it reflects whatever
    // contextProvider supplies at that moment.
    return locationPersistence(module, contextProvider.get());
  }

  public static PersistenceModule_LocationPersistenceFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_LocationPersistenceFactory(module, contextProvider);
  }

  public static SelectedLocationPersistence locationPersistence(PersistenceModule module,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.locationPersistence(context));
  }
}
