/*
 * Binds BrazeWrapper to BrazeWrapperImpl as a singleton, so all callers go through one shared
 * wrapper instance.
 */
package com.melvilor.di

import com.melvilor.personalization.BrazeWrapper
import com.melvilor.personalization.BrazeWrapperImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PersonalizationModule {

    @Binds
    @Singleton
    fun providesBrazeWrapper(brazeWrapper: BrazeWrapperImpl): BrazeWrapper
}
