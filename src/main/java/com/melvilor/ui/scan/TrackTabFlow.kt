/*
 * A cold flow that reports a scan tab screen view through the ScanViewModel for each pair of tab
 * and payment details, then emits Unit.
 */
package com.melvilor.ui.scan

import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.scan.models.ScanTabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackTabFlow(
    private val upstream: Flow<Pair<ScanTabType, PaymentDetailsUiModel>>,
    private val viewModel: ScanViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The tab is converted with toScanPreference inside with(viewModel), because that
        // conversion is resolved in the ScanViewModel scope.
        upstream.collect { (tab, pm) ->
            viewModel.trackScanTabScreenView(with(viewModel) { tab.toScanPreference() }, pm.selectedPaymentMethod, pm.hasPaymentMethod)
            // Unit is emitted only after tracking returns, giving one signal per tracked view.
            collector.emit(Unit)
        }
    }
}
