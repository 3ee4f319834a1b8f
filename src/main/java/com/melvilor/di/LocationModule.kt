/*
 * Binds the two location interfaces, CurrentLocationRepository and GeolocationRepository, to their
 * Impl classes, each as one app-wide instance. The two are separate bindings with no link between
 * them at this level; any sharing happens inside the Impl classes.
 */
package com.melvilor.di

import com.melvilor.location.CurrentLocationRepository
import com.melvilor.location.CurrentLocationRepositoryImpl
import com.melvilor.location.GeolocationRepository
import com.melvilor.location.GeolocationRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface LocationModule {

    @Binds
    @Singleton
    fun currentLocationRepository(currentLocationRepository: CurrentLocationRepositoryImpl): CurrentLocationRepository

    @Binds
    @Singleton
    fun providesGeolocationRepository(geolocationRepository: GeolocationRepositoryImpl): GeolocationRepository
}
