/*
 * Three states of loading the app config; only Success carries the loaded config.
 */
package com.melvilor.models

import com.melvilor.data.models.AppConfig

sealed class AppConfigState {
    object Loading : AppConfigState()
    data class Success(val appConfig: AppConfig) : AppConfigState()
    object Error : AppConfigState()
}
