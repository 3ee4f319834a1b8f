/*
 * Builds a sample ScanTabState on the success mock, with no tip, the scan-and-pay tab and empty
 * callbacks.
 */
package com.melvilor.ui.scan.models.mocks

import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.models.ScanTabState
import com.melvilor.ui.scan.models.ScanTabType

/**
 * Arguments are positional, so their order must follow the ScanTabState constructor.
 */
val scanTabStateMock =
    ScanTabState(
        scanUiStateSuccessMock,
        TipConstants.NO_TIP,
        null,
        null,
        ScanTabType.SCAN_AND_PAY,
        "ScootyMcScootFace",
        {},
        {},
        {},
        {},
        { _, _ -> },
        {},
        {},
        {},
        {},
    )
