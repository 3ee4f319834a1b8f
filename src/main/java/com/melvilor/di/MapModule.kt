/*
 * Binds MapManager to MapManagerImpl, so the whole app injects one shared MapManagerImpl instance.
 */
package com.melvilor.di

import com.melvilor.map.MapManager
import com.melvilor.map.MapManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface MapModule {

    @Binds
    @Singleton
    fun mapManager(mapManager: MapManagerImpl): MapManager
}
