/*
 * Qualifier that tells the application-wide CoroutineScope apart from any other CoroutineScope
 * binding.
 */
package com.melvilor.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope()
