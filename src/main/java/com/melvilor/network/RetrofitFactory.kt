/*
 * Builds the main API Retrofit instance on the injected OkHttpClient and uses a shared JSON
 * converter held in the companion object. The call adapter wraps every result in NetworkResponse.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A [Retrofit] factory that creates-typed [Retrofit] services.
 */
class RetrofitFactory @Inject constructor(
    private val scootersApiOkHttpClient: OkHttpClient,
) {

    companion object {

        /**
         * Unknown keys are skipped. A null or unknown enum value for a property that has a default
         * falls back to that default. Null properties are left out of encoded bodies.
         */
        private val jsonConfiguration = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
            explicitNulls = false
        }

        private val jsonContentType = "application/json".toMediaType()

        private val jsonConverterFactory = jsonConfiguration.asConverterFactory(jsonContentType)
    }

    /**
     * @return a new Retrofit services builder for the main API.
     */
    fun createScootersRetrofit(): Retrofit {
        // Scalars is registered first, so String results such as the payment-type call arrive as
        // raw text, and all other types fall through to JSON. A system property can override the
        // base URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("melvilor.api.baseUrl", "https://api.coffee-app.example/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(jsonConverterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(scootersApiOkHttpClient)
            .build()
    }
}
