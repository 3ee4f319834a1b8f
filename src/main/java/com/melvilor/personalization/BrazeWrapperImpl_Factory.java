/*
 * Builds the wrapper implementation this package injects: create stores a Context provider, and
 * each get() takes a Context from it and passes it to newInstance, which constructs and returns a
 * new wrapper every time.
 */
package com.melvilor.personalization;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrazeWrapperImpl_Factory implements Factory<BrazeWrapperImpl> {
  private final Provider<Context> contextProvider;

  private BrazeWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BrazeWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new BrazeWrapperImpl_Factory(contextProvider);
  }

  public static BrazeWrapperImpl newInstance(Context context) {
    return new BrazeWrapperImpl(context);
  }
}
