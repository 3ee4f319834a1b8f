/*
 * Fills QrExpandedFragment's media manager field: injectMembers takes a MediaManager from the
 * provider given at construction and passes it to the static setter.
 */
package com.melvilor.ui.scan;

import com.melvilor.media.MediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrExpandedFragment_MembersInjector implements MembersInjector<QrExpandedFragment> {
  private final Provider<MediaManager> mediaManagerProvider;

  public QrExpandedFragment_MembersInjector(Provider<MediaManager> mediaManagerProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
  }

  public static MembersInjector<QrExpandedFragment> create(
      Provider<MediaManager> mediaManagerProvider) {
    return new QrExpandedFragment_MembersInjector(mediaManagerProvider);
  }

  @Override
  public void injectMembers(QrExpandedFragment instance) {
    // The provider is queried on every call, so which instance arrives depends on how the provider
    // is set up.
    injectMediaManager(instance, mediaManagerProvider.get());
  }

  public static void injectMediaManager(QrExpandedFragment instance, MediaManager mediaManager) {
    // Direct field write, so the field cannot be private.
    instance.mediaManager = mediaManager;
  }
}
