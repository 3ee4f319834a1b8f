/*
 * Binds PermissionsManager to PermissionsManagerImpl as a singleton, so every screen and class
 * that injects it shares one instance.
 */
package com.melvilor.di

import com.melvilor.permissions.PermissionsManager
import com.melvilor.permissions.PermissionsManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PermissionsModule {

    @Binds
    @Singleton
    fun permissionsManager(permissionsManager: PermissionsManagerImpl): PermissionsManager
}
