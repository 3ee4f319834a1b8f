/*
 * Binds AuthManager and AuthProvider to their Impl classes as singletons, so each consumer of
 * either interface shares one instance that Hilt builds through the Impl's constructor.
 */
package com.melvilor.di

import com.melvilor.auth.AuthManager
import com.melvilor.auth.AuthManagerImpl
import com.melvilor.auth.AuthProvider
import com.melvilor.auth.AuthProviderImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface AuthModule {

    @Binds
    @Singleton
    fun authManager(authManager: AuthManagerImpl): AuthManager

    @Binds
    @Singleton
    fun authProvider(authProvider: AuthProviderImpl): AuthProvider
}
