/*
 * Supplies a RemoteLoggingManager that needs no inputs, taken from ReportingModule.INSTANCE on
 * each get(). Because the factory holds no state, create() hands back one shared instance instead
 * of building a new factory.
 */
package com.melvilor.di;

import com.melvilor.reporting.RemoteLoggingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportingModule_ProvidesRemoteLoggingManagerFactory implements Factory<RemoteLoggingManager> {
  @Override
  public RemoteLoggingManager get() {
    return providesRemoteLoggingManager();
  }

  public static ReportingModule_ProvidesRemoteLoggingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteLoggingManager providesRemoteLoggingManager() {
    return Preconditions.checkNotNullFromProvides(ReportingModule.INSTANCE.providesRemoteLoggingManager());
  }

  /**
   * The holder class is initialised on the first create() call, so the shared factory is built
   * lazily and only once by JVM class initialisation.
   */
  private static final class InstanceHolder {
    static final ReportingModule_ProvidesRemoteLoggingManagerFactory INSTANCE = new ReportingModule_ProvidesRemoteLoggingManagerFactory();
  }
}
