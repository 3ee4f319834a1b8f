/*
 * Supplies a CoroutineScope by resolving a ScootersDispatchers object from dispatchersProvider and
 * passing it to CoroutinesScopesModule.INSTANCE.providesCoroutineScope. This class keeps no
 * reference to the scope it returns, so any sharing of one scope has to come from outside it. The
 * static method throws a NullPointerException if the module returns null.
 */
package com.melvilor.di;

import com.melvilor.coroutines.ScootersDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<ScootersDispatchers> dispatchersProvider;

  private CoroutinesScopesModule_ProvidesCoroutineScopeFactory(
      Provider<ScootersDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatchers are looked up on every call rather than in the constructor.
    return providesCoroutineScope(dispatchersProvider.get());
  }

  public static CoroutinesScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<ScootersDispatchers> dispatchersProvider) {
    return new CoroutinesScopesModule_ProvidesCoroutineScopeFactory(dispatchersProvider);
  }

  public static CoroutineScope providesCoroutineScope(ScootersDispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesCoroutineScope(dispatchers));
  }
}
