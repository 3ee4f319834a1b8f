/*
 * Hilt module that builds the payment use cases as app-wide singletons by calling their
 * constructors directly with the UserRepository, the AnalyticsManager and, for saving a new
 * payment method, the application CoroutineScope.
 */
package com.melvilor.di

import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.UserRepository
import com.melvilor.domain.GetPaymentMethodsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.UpdatePaymentDetailsUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    @Singleton
    @Provides
    fun providesGetPaymentMethodsUseCase(
        userRepository: UserRepository,
        analyticsManager: AnalyticsManager
    ): GetPaymentMethodsUseCase {
        return GetPaymentMethodsUseCase(userRepository, analyticsManager)
    }

    @Singleton
    @Provides
    fun providesNewPaymentMethodUseCase(
        userRepository: UserRepository,
        analyticsManager: AnalyticsManager,
        @ApplicationScope applicationScope: CoroutineScope
    ): NewSavedPaymentMethodUseCase {
        return NewSavedPaymentMethodUseCase(userRepository, analyticsManager, applicationScope)
    }

    /**
     * Needs only the repository; unlike the two providers above it takes no analytics dependency.
     */
    @Singleton
    @Provides
    fun providesUpdatePaymentDetailsUseCase(
        userRepository: UserRepository
    ): UpdatePaymentDetailsUseCase {
        return UpdatePaymentDetailsUseCase(userRepository)
    }
}
