/*
 * Provides the remote logging manager and the release logging tree built on it, both as
 * singletons. ReportingLoggingManagerImpl is constructed with no arguments. ScootersReleaseTree
 * receives that same instance, so the tree and every other injector of RemoteLoggingManager share
 * one manager.
 */
package com.melvilor.di

import com.melvilor.reporting.RemoteLoggingManager
import com.melvilor.reporting.ReportingLoggingManagerImpl
import com.melvilor.reporting.ScootersReleaseTree

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReportingModule {

    @Provides
    @Singleton
    fun providesRemoteLoggingManager(): RemoteLoggingManager = ReportingLoggingManagerImpl()

    @Provides
    @Singleton
    fun providesScootersReleaseTree(
        remoteLoggingManager: RemoteLoggingManager,
    ): ScootersReleaseTree = ScootersReleaseTree(
        remoteLoggingManager = remoteLoggingManager,
    )
}
