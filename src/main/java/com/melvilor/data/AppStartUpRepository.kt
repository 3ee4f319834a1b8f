/*
 * Exposes the app-config loading state and the start-up dialog's dismissed flag as flows, plus a
 * derived flow carrying only successfully loaded configs.
 */
package com.melvilor.data

import com.melvilor.data.models.AppConfig
import com.melvilor.models.AppConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

interface AppStartUpRepository {

    val appConfigState: Flow<AppConfigState?>
    /**
     * Drops null, Loading and Error states, so collectors receive only loaded configs and wait
     * until one arrives.
     */
    val appConfig: Flow<AppConfig> get() = appConfigState.filterIsInstance<AppConfigState.Success>().map { it.appConfig }

    // The same flows under their getter names, which some callers use.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("appConfigStateFlow")
    fun getAppConfigState(): Flow<AppConfigState?> = appConfigState

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("appConfigFlow")
    fun getAppConfig(): Flow<AppConfig> = appConfig

    val startUpDialogFragmentDismissed: Flow<Boolean>

    suspend fun getAppConfigIfNecessary()
    fun setStartUpDialogFragmentState(isDismissed: Boolean)
}
