/*
 * Binds SessionManager to SessionManagerImpl as one app-wide instance, so every injector receives
 * the same SessionManagerImpl object.
 */
package com.melvilor.di

import com.melvilor.session.SessionManager
import com.melvilor.session.SessionManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface SessionModule {

    @Binds
    @Singleton
    fun providesSessionManager(sessionManager: SessionManagerImpl): SessionManager
}
