/*
 * Binds MediaManager to MediaManagerImpl as a singleton, so every caller shares one instance built
 * through the Impl's constructor.
 */
package com.melvilor.di

import com.melvilor.media.MediaManager
import com.melvilor.media.MediaManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface MediaModule {

    @Binds
    @Singleton
    fun providesMediaManager(mediaManager: MediaManagerImpl): MediaManager
}
