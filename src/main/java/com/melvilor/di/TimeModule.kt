/*
 * Supplies app-wide time singletons: a Clock in the system default zone, which
 * AddCreditCardUseCase injects, and a DialogTimes implementation built directly.
 */
package com.melvilor.di

import com.melvilor.ui.orderprocessing.DialogTimes
import com.melvilor.ui.orderprocessing.DialogTimesImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.time.Clock
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TimeModule {

    @Singleton
    @Provides
    fun provideClock(): Clock = Clock.systemDefaultZone()

    @Singleton
    @Provides
    fun provideDialogTimes(): DialogTimes = DialogTimesImpl()
}
