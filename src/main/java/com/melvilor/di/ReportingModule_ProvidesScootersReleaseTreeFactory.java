/*
 * Supplies a ScootersReleaseTree that depends on a RemoteLoggingManager. get() pulls the manager
 * from remoteLoggingManagerProvider and passes it to the static providesScootersReleaseTree
 * method. That method calls ReportingModule.INSTANCE and rejects a null result. This factory is
 * the point where the tree is wired to the logging manager.
 */
package com.melvilor.di;

import com.melvilor.reporting.RemoteLoggingManager;
import com.melvilor.reporting.ScootersReleaseTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportingModule_ProvidesScootersReleaseTreeFactory implements Factory<ScootersReleaseTree> {
  private final Provider<RemoteLoggingManager> remoteLoggingManagerProvider;

  private ReportingModule_ProvidesScootersReleaseTreeFactory(
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    this.remoteLoggingManagerProvider = remoteLoggingManagerProvider;
  }

  @Override
  public ScootersReleaseTree get() {
    // The manager is requested on every call, so the tree receives whatever instance the provider
    // yields then, shared or new.
    return providesScootersReleaseTree(remoteLoggingManagerProvider.get());
  }

  public static ReportingModule_ProvidesScootersReleaseTreeFactory create(
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    return new ReportingModule_ProvidesScootersReleaseTreeFactory(remoteLoggingManagerProvider);
  }

  public static ScootersReleaseTree providesScootersReleaseTree(
      RemoteLoggingManager remoteLoggingManager) {
    // A null tree from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ReportingModule.INSTANCE.providesScootersReleaseTree(remoteLoggingManager));
  }
}
