package com.melvilor.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * [Retrofit] and [OkHttpClient] stack dedicated to interact with the main API.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ScootersApi
