/*
 * Builds AccessTokensPersistenceImpl through its constructor, taking the Context from the injected
 * provider on each get() call.
 */
package com.melvilor.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokensPersistenceImpl_Factory implements Factory<AccessTokensPersistenceImpl> {
  private final Provider<Context> contextProvider;

  public AccessTokensPersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokensPersistenceImpl get() {
    // Nothing is cached, so each get() constructs a new AccessTokensPersistenceImpl; any
    // single-instance behaviour comes from whatever wraps this factory.
    return newInstance(contextProvider.get());
  }

  public static AccessTokensPersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new AccessTokensPersistenceImpl_Factory(contextProvider);
  }

  public static AccessTokensPersistenceImpl newInstance(Context context) {
    return new AccessTokensPersistenceImpl(context);
  }
}
