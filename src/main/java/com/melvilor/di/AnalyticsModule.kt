/*
 * Hilt module that binds the AnalyticsManager interface to MParticleAnalyticsManager for the whole
 * app.
 */
package com.melvilor.di

import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.MParticleAnalyticsManager
import com.melvilor.permissions.PermissionsManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.time.Clock

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

/**
 * Installed in SingletonComponent, so the binding lives as long as the application. The manager
 * gets the application-wide coroutine scope and takes its time from the injected Clock.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * One MParticleAnalyticsManager for the whole app, so its activity and sign-in state is shared
     * by every caller.
     */
    @Provides
    @Singleton
    fun providesAnalyticsManager(
        permissionsManager: PermissionsManager,
        @ApplicationScope applicationScope: CoroutineScope,
        clock: Clock,
    ): AnalyticsManager = MParticleAnalyticsManager(
        permissionsManager = permissionsManager,
        applicationScope = applicationScope,
        clock = clock,
    )
}
