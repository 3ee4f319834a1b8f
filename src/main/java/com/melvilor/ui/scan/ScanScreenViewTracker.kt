/*
 * Collects scan states and reports a scan screen view to the view model's analytics manager
 * whenever a guest view state is emitted; all other states are ignored.
 */
package com.melvilor.ui.scan

import com.melvilor.analytics.AnalyticsAction
import com.melvilor.ui.scan.models.ScanUiState
import kotlinx.coroutines.flow.FlowCollector

private class ScanScreenViewTracker(
    private val viewModel: ScanViewModel
) : FlowCollector<ScanUiState> {

    override suspend fun emit(value: ScanUiState) {
        if (value is ScanUiState.GuestView) {
            viewModel.analyticsManager.trackScreenView(
                AnalyticsAction.ScreenView.Scan(
                    null,
                    null,
                    null
                )
            )
        }
    }
}
