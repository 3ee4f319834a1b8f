/*
 * Binds Cryptography to CryptographyImpl as a singleton; PersistenceModule passes this one
 * instance to the passwordless auth store.
 */
package com.melvilor.di

import com.melvilor.utils.Cryptography
import com.melvilor.utils.CryptographyImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CryptographyModule {

    @Binds
    @Singleton
    fun cryptography(cryptographyImpl: CryptographyImpl): Cryptography
}
