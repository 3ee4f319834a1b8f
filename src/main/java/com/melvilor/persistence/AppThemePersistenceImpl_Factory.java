/*
 * Builds AppThemePersistenceImpl objects for Dagger: create wraps a Context provider, and each
 * get() call pulls a Context from it and passes it to newInstance, which runs the constructor, so
 * every get() returns a new object.
 */
package com.melvilor.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppThemePersistenceImpl_Factory implements Factory<AppThemePersistenceImpl> {
  private final Provider<Context> contextProvider;

  private AppThemePersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppThemePersistenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppThemePersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new AppThemePersistenceImpl_Factory(contextProvider);
  }

  public static AppThemePersistenceImpl newInstance(Context context) {
    return new AppThemePersistenceImpl(context);
  }
}
