/*
 * Builds the persistence stores by hand with @Provides, each from the application Context. The
 * passwordless auth store also receives a Clock and the Cryptography bound in CryptographyModule.
 * Using the application context rather than an activity one keeps these long-lived singletons from
 * holding a finished screen in memory. Every provider is @Singleton, so each store is created once
 * and all readers and writers share it. The Clock parameter has to be satisfied by some binding in
 * the singleton component, or the graph does not compile.
 */
package com.melvilor.di

import android.content.Context

import com.melvilor.persistence.AccessTokensPersistence
import com.melvilor.persistence.AccessTokensPersistenceImpl
import com.melvilor.persistence.AppThemePersistence
import com.melvilor.persistence.AppThemePersistenceImpl
import com.melvilor.persistence.OnboardingAcknowledgedPersistence
import com.melvilor.persistence.OnboardingAcknowledgedPersistenceImpl
import com.melvilor.persistence.PasswordlessAuthPersistence
import com.melvilor.persistence.PasswordlessAuthPersistenceImpl
import com.melvilor.persistence.ScanPreferencePersistence
import com.melvilor.persistence.ScanPreferencePersistenceImpl
import com.melvilor.persistence.SelectedLocationPersistence
import com.melvilor.persistence.SelectedLocationPersistenceImpl
import com.melvilor.utils.Cryptography

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.time.Clock

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    @Provides
    @Singleton
    fun locationPersistence(
        @ApplicationContext context: Context,
    ): SelectedLocationPersistence = SelectedLocationPersistenceImpl(context)

    @Provides
    @Singleton
    fun onboardingAcknowledgedPersistence(
        @ApplicationContext context: Context,
    ): OnboardingAcknowledgedPersistence = OnboardingAcknowledgedPersistenceImpl(context)

    /**
     * This is the only store here that needs more than the context. Taking the Clock as a
     * dependency means it uses whatever time source the graph binds.
     */
    @Provides
    @Singleton
    fun passwordlessAuthPersistence(
        @ApplicationContext context: Context,
        clock: Clock,
        cryptography: Cryptography,
    ): PasswordlessAuthPersistence = PasswordlessAuthPersistenceImpl(
        context = context,
        clock = clock,
        cryptography = cryptography,
    )

    @Provides
    @Singleton
    fun scanPreferencePersistence(
        @ApplicationContext context: Context,
    ): ScanPreferencePersistence = ScanPreferencePersistenceImpl(context)

    @Provides
    @Singleton
    fun appThemePersistence(
        @ApplicationContext context: Context,
    ): AppThemePersistence = AppThemePersistenceImpl(context)

    /**
     * This store is constructed from the context alone and receives no Cryptography from this
     * module.
     */
    @Provides
    @Singleton
    fun accessTokensPersistence(
        @ApplicationContext context: Context,
    ): AccessTokensPersistence = AccessTokensPersistenceImpl(context)
}
