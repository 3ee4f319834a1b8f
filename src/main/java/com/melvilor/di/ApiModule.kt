/*
 * Sets up the app's HTTP layer for Hilt in the singleton component and exposes one Retrofit
 * service proxy per API interface. OkHttpClientFactory builds the client and RetrofitFactory
 * builds the Retrofit instance. Every service provider then receives that single Retrofit and
 * calls create on its interface, so all services share one client, base URL and converter setup.
 * The logging interceptor and the authenticated-user interceptor are also provided as singletons
 * for their consumers. Because every binding is @Singleton, each object is built once per
 * application and reused.
 */
package com.melvilor.di

import com.melvilor.auth.AuthManager
import com.melvilor.data.MainRepository
import com.melvilor.data.UserRepository
import com.melvilor.network.AppConfigApiService
import com.melvilor.network.FAQApiService
import com.melvilor.network.FeaturedApiService
import com.melvilor.network.GameApiService
import com.melvilor.network.GeolocationApiService
import com.melvilor.network.GiftCardApiService
import com.melvilor.network.LoyaltyApiService
import com.melvilor.network.MenuApiService
import com.melvilor.network.OkHttpClientFactory
import com.melvilor.network.OnboardingApiService
import com.melvilor.network.OrderApiService
import com.melvilor.network.PromoCodeApiService
import com.melvilor.network.PromotionsApiService
import com.melvilor.network.RestaurantApiService
import com.melvilor.network.RetrofitFactory
import com.melvilor.network.RewardApiService
import com.melvilor.network.RewardsStoreApiService
import com.melvilor.network.UserApiService
import com.melvilor.network.interceptors.AuthenticatedUserInterceptor

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Silences the static-analysis rule on function count, since this module gains one provider for
 * each new API interface.
 */
@Suppress("TooManyFunctions")
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level.NONE makes the interceptor write nothing, so requests pass through unlogged;
        // raising the level here turns logging on wherever this interceptor is installed.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @Provides
    @Singleton
    fun providesAuthenticatedUserInterceptor(
        userRepository: Lazy<UserRepository>,
        authManager: Lazy<AuthManager>,
        mainRepository: MainRepository,
    ): AuthenticatedUserInterceptor {
        return AuthenticatedUserInterceptor(
            userRepository,
            authManager,
            mainRepository,
        )
    }

    @Provides
    @Singleton
    fun providesScootersOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient {
        return okHttpClientFactory.createScootersClient()
    }

    @Provides
    @Singleton
    fun providesScootersRetrofit(retrofitFactory: RetrofitFactory): Retrofit {
        return retrofitFactory.createScootersRetrofit()
    }

    @Provides
    @Singleton
    fun providesRestaurantApiService(retrofit: Retrofit): RestaurantApiService {
        return retrofit.create(RestaurantApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesUserApiService(retrofit: Retrofit): UserApiService {
        return retrofit.create(UserApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesMenuApiService(retrofit: Retrofit): MenuApiService {
        return retrofit.create(MenuApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesGeolocationApiService(retrofit: Retrofit): GeolocationApiService {
        return retrofit.create(GeolocationApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesOrderApiService(retrofit: Retrofit): OrderApiService {
        return retrofit.create(OrderApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesFAQApiService(retrofit: Retrofit): FAQApiService {
        return retrofit.create(FAQApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesGiftCardApiService(retrofit: Retrofit): GiftCardApiService {
        return retrofit.create(GiftCardApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesPromoCodeApiService(retrofit: Retrofit): PromoCodeApiService {
        return retrofit.create(PromoCodeApiService::class.java)
    }


    @Provides
    @Singleton
    fun providesAppConfigUpApiService(retrofit: Retrofit): AppConfigApiService {
        return retrofit.create(AppConfigApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesOnboardingApiService(retrofit: Retrofit): OnboardingApiService {
        return retrofit.create(OnboardingApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesLoyaltyApiService(retrofit: Retrofit): LoyaltyApiService {
        return retrofit.create(LoyaltyApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesRewardsStoreApiService(retrofit: Retrofit): RewardsStoreApiService {
        return retrofit.create(RewardsStoreApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesRewardApiService(retrofit: Retrofit): RewardApiService {
        return retrofit.create(RewardApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesFeaturedApiService(retrofit: Retrofit): FeaturedApiService {
        return retrofit.create(FeaturedApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesGameApiService(retrofit: Retrofit): GameApiService {
        return retrofit.create(GameApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesPromotionsApiService(retrofit: Retrofit): PromotionsApiService {
        // A new API interface needs only another provider of this same shape, taking the shared
        // Retrofit.
        return retrofit.create(PromotionsApiService::class.java)
    }
}
