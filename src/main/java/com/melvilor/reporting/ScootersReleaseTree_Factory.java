/*
 * Creates ScootersReleaseTree objects for Dagger from a single RemoteLoggingManager provider held
 * since create; each get() asks that provider for a manager and passes it to newInstance, so every
 * call constructs a separate tree.
 */
package com.melvilor.reporting;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScootersReleaseTree_Factory implements Factory<ScootersReleaseTree> {
  private final Provider<RemoteLoggingManager> remoteLoggingManagerProvider;

  private ScootersReleaseTree_Factory(
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    this.remoteLoggingManagerProvider = remoteLoggingManagerProvider;
  }

  @Override
  public ScootersReleaseTree get() {
    // The manager is resolved on each call rather than cached in the factory.
    return newInstance(remoteLoggingManagerProvider.get());
  }

  public static ScootersReleaseTree_Factory create(
      Provider<RemoteLoggingManager> remoteLoggingManagerProvider) {
    return new ScootersReleaseTree_Factory(remoteLoggingManagerProvider);
  }

  public static ScootersReleaseTree newInstance(RemoteLoggingManager remoteLoggingManager) {
    return new ScootersReleaseTree(remoteLoggingManager);
  }
}
