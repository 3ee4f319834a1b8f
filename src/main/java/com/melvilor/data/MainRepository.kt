/*
 * Exposes the app theme as a stream with a suspend setter, plus two one-shot dialog events held as
 * StateFlows. A trigger leaves an event pending until the matching consumed call clears it.
 */
package com.melvilor.data

import com.melvilor.models.AppTheme
import com.melvilor.ui.cart.models.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MainRepository {
    val appTheme: Flow<AppTheme>
    suspend fun setAppTheme(appTheme: AppTheme)

    val showDialogEvent: StateFlow<UiEvent<Pair<String, String>>>
    fun triggerShowDialogEvent(title: String, description: String)
    fun onShowDialogEventConsumed()

    val showAuthErrorDialogEvent: StateFlow<UiEvent<Unit>>
    fun triggerShowAuthErrorDialogEvent()
    fun onShowAuthErrorDialogEventConsumed()
}
