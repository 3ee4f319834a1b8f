/*
 * Maps each repository interface in the data package to its Impl class for Hilt, all scoped to the
 * singleton component. @Binds has no body: Hilt builds each Impl through its own injectable
 * constructor and hands out that one instance wherever the interface is injected. As a result, any
 * state a repository holds is shared app-wide. Consumers see only the abstract type, so a test
 * module can replace these bindings. MainRepository and UserRepository are also consumed by the
 * authenticated-user interceptor in ApiModule.
 */
package com.melvilor.di

import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.AppStartUpRepositoryImpl
import com.melvilor.data.CartRepository
import com.melvilor.data.CartRepositoryImpl
import com.melvilor.data.ContentCardsRepository
import com.melvilor.data.ContentCardsRepositoryImpl
import com.melvilor.data.FAQRepository
import com.melvilor.data.FAQRepositoryImpl
import com.melvilor.data.GameRepository
import com.melvilor.data.GameRepositoryImpl
import com.melvilor.data.GiftCardRepository
import com.melvilor.data.GiftCardRepositoryImpl
import com.melvilor.data.LicenseRepository
import com.melvilor.data.LicenseRepositoryImpl
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.LoyaltyRepositoryImpl
import com.melvilor.data.MainRepository
import com.melvilor.data.MainRepositoryImpl
import com.melvilor.data.MenuRepository
import com.melvilor.data.MenuRepositoryImpl
import com.melvilor.data.OnboardingRepository
import com.melvilor.data.OnboardingRepositoryImpl
import com.melvilor.data.OrderRepository
import com.melvilor.data.OrderRepositoryImpl
import com.melvilor.data.PaymentRepository
import com.melvilor.data.PaymentRepositoryImpl
import com.melvilor.data.PromoCodeRepository
import com.melvilor.data.PromoCodeRepositoryImpl
import com.melvilor.data.RemoteFeatureFlagRepository
import com.melvilor.data.RemoteFeatureFlagRepositoryImpl
import com.melvilor.data.RestaurantRepository
import com.melvilor.data.RestaurantRepositoryImpl
import com.melvilor.data.RewardRepository
import com.melvilor.data.RewardRepositoryImpl
import com.melvilor.data.RewardsStoreRepository
import com.melvilor.data.RewardsStoreRepositoryImpl
import com.melvilor.data.ScanRepository
import com.melvilor.data.ScanRepositoryImpl
import com.melvilor.data.UserRepository
import com.melvilor.data.UserRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Suppresses the function-count rule, because each repository adds one binding here.
 */
@Suppress("TooManyFunctions")
@Module
@InstallIn(SingletonComponent::class)
interface DataModule {

    @Binds
    @Singleton
    fun providesAppStartUpRepository(
        appStartUpRepository: AppStartUpRepositoryImpl,
    ): AppStartUpRepository

    @Binds
    @Singleton
    fun providesCartRepository(cartRepository: CartRepositoryImpl): CartRepository

    @Binds
    @Singleton
    fun providesContentCardsRepository(
        contentCardsRepository: ContentCardsRepositoryImpl,
    ): ContentCardsRepository

    @Binds
    @Singleton
    fun providesFAQRepository(faqRepository: FAQRepositoryImpl): FAQRepository

    @Binds
    @Singleton
    fun providesGameRepository(gameRepository: GameRepositoryImpl): GameRepository

    @Binds
    @Singleton
    fun providesGiftCardRepository(
        giftCardRepository: GiftCardRepositoryImpl,
    ): GiftCardRepository

    @Binds
    @Singleton
    fun providesLicenseRepository(licenseRepository: LicenseRepositoryImpl): LicenseRepository

    @Binds
    @Singleton
    fun providesLoyaltyRepository(loyaltyRepository: LoyaltyRepositoryImpl): LoyaltyRepository

    /**
     * MainRepository is injected directly into AuthenticatedUserInterceptor in ApiModule, so
     * MainRepositoryImpl is built when that interceptor is.
     */
    @Binds
    @Singleton
    fun providesMainRepository(mainRepository: MainRepositoryImpl): MainRepository

    @Binds
    @Singleton
    fun providesMenuRepository(menuRepository: MenuRepositoryImpl): MenuRepository

    @Binds
    @Singleton
    fun providesOnboardingRepository(onboardingRepository: OnboardingRepositoryImpl): OnboardingRepository

    @Binds
    @Singleton
    fun providesOrderRepository(orderRepository: OrderRepositoryImpl): OrderRepository

    /**
     * Only the parameter type and the return type define a binding; the parameter name plays no
     * part.
     */
    @Binds
    @Singleton
    fun providesPaymentRepository(cartRepository: PaymentRepositoryImpl): PaymentRepository

    @Binds
    @Singleton
    fun providesPromoCodeRepository(promoCodeRepository: PromoCodeRepositoryImpl): PromoCodeRepository

    @Binds
    @Singleton
    fun providesRemoteFeatureFlagRepository(
        remoteFeatureFlagRepository: RemoteFeatureFlagRepositoryImpl,
    ): RemoteFeatureFlagRepository

    @Binds
    @Singleton
    fun providesRestaurantRepository(
        restaurantRepository: RestaurantRepositoryImpl,
    ): RestaurantRepository

    @Binds
    @Singleton
    fun providesRewardRepository(rewardRepository: RewardRepositoryImpl): RewardRepository

    @Binds
    @Singleton
    fun providesRewardsStoreRepository(scanRepository: RewardsStoreRepositoryImpl): RewardsStoreRepository

    @Binds
    @Singleton
    fun providesScanRepository(scanRepository: ScanRepositoryImpl): ScanRepository

    /**
     * UserRepository reaches AuthenticatedUserInterceptor only through dagger.Lazy, so
     * UserRepositoryImpl is not built until the interceptor first asks for it.
     */
    @Binds
    @Singleton
    fun providesUserRepository(userRepository: UserRepositoryImpl): UserRepository
}
