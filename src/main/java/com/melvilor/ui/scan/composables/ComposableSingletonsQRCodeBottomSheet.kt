/*
 * Holds three composable lambdas. Two render QRCodeBottomSheet already expanded, one for the
 * SCAN_AND_PAY tab and one for the SCAN_ONLY tab, and the third renders nothing.
 */
package com.melvilor.ui.scan.composables

import android.graphics.Bitmap
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import com.melvilor.models.AppTheme
import com.melvilor.ui.scan.models.QrExpandedUiModel
import com.melvilor.ui.scan.models.ScanTabType

/**
 * activeTab and the model's tabType are both SCAN_AND_PAY, so the sheet and its model name the
 * same tab. The QR image is a blank 170 by 170 ARGB_8888 bitmap. The remembered sheet state starts
 * Expanded and survives recomposition.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda$-428257919` = @Composable { ->
    QRCodeBottomSheet(
        appTheme = AppTheme.DEFAULT,
        onDismissRequest = { },
        userName = "Scootie P.",
        activeTab = ScanTabType.SCAN_AND_PAY,
        qrExpandedUiModel = QrExpandedUiModel(
            qrCodeBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            tabType = ScanTabType.SCAN_AND_PAY,
        ),
        sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
        ),
    )
}

/**
 * This is identical to the previous lambda except that both tab values are SCAN_ONLY.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda$2062315100` = @Composable { ->
    QRCodeBottomSheet(
        appTheme = AppTheme.DEFAULT,
        onDismissRequest = { },
        userName = "Scootie P.",
        activeTab = ScanTabType.SCAN_ONLY,
        qrExpandedUiModel = QrExpandedUiModel(
            qrCodeBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            tabType = ScanTabType.SCAN_ONLY,
        ),
        sheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
        ),
    )
}

/**
 * The body is empty, so invoking this lambda emits no UI.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda$304092550` = @Composable { ->
}
