/*
 * Binds FeatureFlags to FeatureFlagsImpl as a singleton, so every injection site reads flags from
 * one shared instance.
 */
package com.melvilor.di

import com.melvilor.FeatureFlags
import com.melvilor.FeatureFlagsImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface FeatureFlagsModule {

    @Binds
    @Singleton
    fun featureFlags(flags: FeatureFlagsImpl): FeatureFlags
}
