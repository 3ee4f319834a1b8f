/*
 * Supplies StringResourcesImpl to Dagger: the factory keeps the Context provider passed to create,
 * and each get() resolves a Context and constructs a new StringResourcesImpl through newInstance,
 * which callers can also use directly.
 */
package com.melvilor.resources;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringResourcesImpl_Factory implements Factory<StringResourcesImpl> {
  private final Provider<Context> contextProvider;

  private StringResourcesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResourcesImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StringResourcesImpl_Factory create(Provider<Context> contextProvider) {
    return new StringResourcesImpl_Factory(contextProvider);
  }

  public static StringResourcesImpl newInstance(Context context) {
    return new StringResourcesImpl(context);
  }
}
