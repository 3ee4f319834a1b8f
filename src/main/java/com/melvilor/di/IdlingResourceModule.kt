/*
 * Binds ScootersCountingIdlingResource to its Impl as a singleton, so every place that injects it
 * updates and reads the same object's state rather than a private copy.
 */
package com.melvilor.di

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.ScootersCountingIdlingResourceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface IdlingResourceModule {

    @Binds
    @Singleton
    fun scootersCountingIdlingResource(
        resource: ScootersCountingIdlingResourceImpl,
    ): ScootersCountingIdlingResource
}
