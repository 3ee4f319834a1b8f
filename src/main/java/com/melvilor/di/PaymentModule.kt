/*
 * Binds the payment interfaces GooglePayAvailabilityProvider and PaymentManager to their Impl
 * classes in the singleton component. Each is built once per application, and PaymentManager
 * depends on that single instance.
 */
package com.melvilor.di

import com.melvilor.payment.GooglePayAvailabilityProvider
import com.melvilor.payment.GooglePayAvailabilityProviderImpl
import com.melvilor.payment.PaymentManager
import com.melvilor.payment.PaymentManagerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface PaymentModule {

    /**
     * Every availability check goes through this one shared provider instance.
     */
    @Binds
    @Singleton
    fun googlePayAvailabilityProvider(
        googlePayAvailabilityProviderImpl: GooglePayAvailabilityProviderImpl,
    ): GooglePayAvailabilityProvider

    /**
     * One instance, so the Drop-in launcher that init registers is the one collectPaymentMethodInfo
     * uses.
     */
    @Binds
    @Singleton
    fun paymentManager(paymentManagerImpl: PaymentManagerImpl): PaymentManager
}
