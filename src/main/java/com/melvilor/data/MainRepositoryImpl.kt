/*
 * Passes theme reads and writes straight to AppThemePersistence. Each dialog event is held in its
 * own MutableStateFlow that starts Consumed, so collectors see no dialog until a trigger.
 */
package com.melvilor.data

import com.melvilor.models.AppTheme
import com.melvilor.persistence.AppThemePersistence
import com.melvilor.ui.cart.models.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class MainRepositoryImpl @Inject constructor(
    private val appThemePersistence: AppThemePersistence,
) : MainRepository {
    override val appTheme: Flow<AppTheme> = appThemePersistence.getAppTheme()
    override suspend fun setAppTheme(appTheme: AppTheme) {
        appThemePersistence.setAppTheme(appTheme)
    }

    private val _showDialogEvent = MutableStateFlow<UiEvent<Pair<String, String>>>(UiEvent.Consumed)
    /**
     * Collectors get a read-only view, so the event can change only through the trigger and
     * consumed methods.
     */
    override val showDialogEvent = _showDialogEvent.asStateFlow()

    override fun triggerShowDialogEvent(title: String, description: String) {
        // A second trigger before consumption replaces the pending pair, so only the latest title
        // and description remain.
        _showDialogEvent.value = UiEvent.Triggered(title to description)
    }

    override fun onShowDialogEventConsumed() {
        // Setting the value back to Consumed keeps the event from being handled again, for example
        // when a collector resubscribes and receives the current value.
        _showDialogEvent.value = UiEvent.Consumed
    }

    private val _showAuthErrorDialogEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    override val showAuthErrorDialogEvent = _showAuthErrorDialogEvent.asStateFlow()

    override fun triggerShowAuthErrorDialogEvent() {
        // Works the same way as the general dialog event, carrying Unit since the auth error
        // dialog takes no text.
        _showAuthErrorDialogEvent.value = UiEvent.Triggered(Unit)
    }

    override fun onShowAuthErrorDialogEventConsumed() {
        _showAuthErrorDialogEvent.value = UiEvent.Consumed
    }
}
