/*
 * Provides the application-wide CoroutineScope, tagged @ApplicationScope, running on the main
 * dispatcher from ScootersDispatchers. SupervisorJob keeps one failed child coroutine from
 * cancelling the scope or its siblings.
 */
package com.melvilor.di

import com.melvilor.coroutines.ScootersDispatchers

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {

    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(dispatchers: ScootersDispatchers): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatchers.main)
    }
}
