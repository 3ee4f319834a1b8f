package com.melvilor.di

import com.melvilor.payment.GooglePayAvailabilityProvider
import com.melvilor.payment.GooglePayAvailabilityProviderImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PaymentModule {

    /**
     * Consumers see only GooglePayAvailabilityProvider, so tests can replace the Impl by swapping
     * this one binding.
     */
    @Binds
    @Singleton
    fun googlePayAvailabilityProvider(
        googlePayAvailabilityProviderImpl: GooglePayAvailabilityProviderImpl,
    ): GooglePayAvailabilityProvider
}
