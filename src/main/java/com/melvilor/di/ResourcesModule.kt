/*
 * Binds StringResources to StringResourcesImpl as a singleton, so callers depend only on the
 * interface and share one instance.
 */
package com.melvilor.di

import com.melvilor.resources.StringResources
import com.melvilor.resources.StringResourcesImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface ResourcesModule {

    @Binds
    @Singleton
    fun stringResources(stringResources: StringResourcesImpl): StringResources
}
