/*
 * Binds ScootersDispatchers to ScootersDispatchersImpl as one app-wide instance;
 * CoroutinesScopesModule reads its main dispatcher to build the application CoroutineScope.
 */
package com.melvilor.di

import com.melvilor.coroutines.ScootersDispatchers
import com.melvilor.coroutines.ScootersDispatchersImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface DispatchersModule {

    @Binds
    @Singleton
    fun dispatchers(dispatchers: ScootersDispatchersImpl): ScootersDispatchers
}
