package com.melvilor.ui.scan.composables

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.models.ScanTabType

// region Previews

@Suppress("ktlint:standard:max-line-length")
object ComposableSingletonsScanCardContainerItem {
    // region ScanCardContainerItemScanAndPayDefault
    internal val lambda102683029: @Composable () -> Unit = {
        val args: Pair<AppTheme, ScanTabType> = AppTheme.DEFAULT to ScanTabType.SCAN_AND_PAY
        val tip: SelectionAmount = TipConstants.NO_TIP
        ScanCardContainerItem(
            appTheme = args.first,
            tabType = args.second,
            tip = tip,
            qrCodeScanOnlyBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            qrCodeScanAndPayBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            onQrCodeClick = { },
            onPresetTipClick = { },
            onCustomTipClick = { },
        )
    }
    // endregion

    // region ScanCardContainerItemOnlyDefault
    internal val lambda1441216524: @Composable () -> Unit = {
        val args: Pair<AppTheme, ScanTabType> = AppTheme.DEFAULT to ScanTabType.SCAN_ONLY
        val tip: SelectionAmount = TipConstants.NO_TIP
        ScanCardContainerItem(
            appTheme = args.first,
            tabType = args.second,
            tip = tip,
            qrCodeScanOnlyBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            qrCodeScanAndPayBitmap = Bitmap.createBitmap(170, 170, Bitmap.Config.ARGB_8888),
            onQrCodeClick = { },
            onPresetTipClick = { },
            onCustomTipClick = { },
        )
    }
    // endregion
}
// endregion
