/*
 * Shows the scan tab by inflating an XML layout inside a Compose AndroidView and refreshing that
 * one view from Compose state. The factory inflates the layout once and attaches the listeners
 * that stay for the view's whole life. The update block runs on each recomposition: for a Success
 * state it passes control to the scan-only or scan-and-pay updater by tab type, then syncs the tip
 * chips and the scan-and-pay QR bitmap. The updaters switch the card, link-payment and tip
 * sections on and off, and any shown QR bitmap also raises screen brightness through the hosting
 * activity. Backgrounds come from two per-theme lookups.
 */
package com.melvilor.ui.scan.composables

import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.viewinterop.AndroidView
import com.melvilor.R
import com.melvilor.databinding.ScanTabXmlContentBinding
import com.melvilor.models.AppTheme
import com.melvilor.ui.cart.models.OrderTip
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.models.ScanAndPayUiModel
import com.melvilor.ui.scan.models.ScanOnlyUiModel
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.ui.scan.models.ScanUiState
import com.melvilor.ui.scan.models.mocks.scanUiStateSuccessMock
import com.melvilor.ui.scan.setBrightnessToMax
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.getActivityOrNull
import com.melvilor.utils.getPointsPerDollarTextResId

/**
 * Composable hosting the XML layout that contains both the scan tab header and the scan tab content.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun ScanTabXmlContent(
    rewardsStoreV1: Boolean,
    appTheme: AppTheme,
    tabType: ScanTabType,
    uiState: ScanUiState,
    tip: OrderTip,
    bitmap: Bitmap?,
    onLinkPaymentClick: () -> Unit,
    onPresetTipClick: (OrderTip) -> Unit,
    onCustomTipClick: () -> Unit,
    onFundsCreditClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In inspection mode the context is wrapped with the applied theme, so themed attributes in
    // the inflated layout resolve in previews; at runtime the ambient context is used as is.
    val context = getThemedForPreview(LocalContext.current)
    // The factory runs once per view instance, and update runs after it and again whenever a value
    // it reads changes, so anything that depends on state belongs in update.
    AndroidView(
        factory = {
            val view = LayoutInflater.from(context).inflate(
                R.layout.scan_tab_xml_content,
                null
            )
            val binding = ScanTabXmlContentBinding.bind(view)
            initBinding(binding, context, onLinkPaymentClick, onQrCodeClick)
            view
        },
        update = { updatedView ->
            val updatedBinding = ScanTabXmlContentBinding.bind(updatedView)
            when (uiState) {
                is ScanUiState.Success -> {
                    // Only Success carries the scan models, so only this branch rewrites the card,
                    // header and funds-credit parts of the layout.
                    updateScanLayout(
                        rewardsStoreV1,
                        appTheme,
                        updatedBinding,
                        context,
                        tabType,
                        uiState,
                        onPresetTipClick,
                        onCustomTipClick,
                        onFundsCreditClick
                    )
                }

                // Error, GuestView and Loading leave the layout as the last Success drew it, but
                // the tip chip and QR syncing below still runs for them.
                ScanUiState.Error -> { /* no-op */
                }

                ScanUiState.GuestView -> { /* no-op */
                }

                ScanUiState.Loading -> { /* no-op */
                }
            }
            with(updatedBinding.scanNoneTipChip) {
                // Each checked preset chip is disabled, so tapping the tip that is already
                // selected cannot fire its listener again.
                isChecked = tip is OrderTip.None
                isEnabled = !isChecked
            }
            with(updatedBinding.scanFifteenTipChip) {
                isChecked = tip is OrderTip.FifteenPercent
                isEnabled = !isChecked
            }
            with(updatedBinding.scanTwentyTipChip) {
                isChecked = tip is OrderTip.TwentyPercent
                isEnabled = !isChecked
            }
            updatedBinding.scanCustomTipChip.apply {
                // Unlike the preset chips, this chip is not disabled while checked, so it can
                // still be tapped to call onCustomTipClick and change the amount.
                isChecked = tip is OrderTip.Custom
                // The custom amount is held in cents and converted to dollars before formatting;
                // when the chip is unchecked it falls back to the plain custom label.
                text = if (isChecked) {
                    (tip as OrderTip.Custom).amount.centsToDollars().dollarsUiFormat()
                } else {
                    context.getString(R.string.custom)
                }
            }

            if (tabType == ScanTabType.SCAN_AND_PAY) {
                // Only scan-and-pay takes its QR image from the bitmap parameter, while scan-only
                // reads it from ScanOnlyUiModel inside updateScanOnly.
                updatedBinding.qrCode.apply {
                    // INVISIBLE keeps the QR area's space reserved while the bitmap is still null,
                    // whereas the scan-only path uses GONE.
                    visibility = if (bitmap == null) View.INVISIBLE else View.VISIBLE
                    setImageBitmap(bitmap)
                    if (bitmap != null) {
                        // Brightness is requested on every update that has a bitmap, not just the
                        // first; if no activity is found, nothing happens.
                        context.getActivityOrNull()?.setBrightnessToMax()
                    }
                }
            }
        },
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * Applies the Success data shared by both tabs, then delegates to the tab-specific updater. The
 * funds-credit row is shown only for scan-and-pay with a non-null model, so a scan-only tab or a
 * missing payment model hides it.
 */
@Suppress("LongParameterList")
private fun updateScanLayout(
    rewardsStoreV1: Boolean,
    appTheme: AppTheme,
    binding: ScanTabXmlContentBinding,
    context: Context,
    tabType: ScanTabType,
    scanUiState: ScanUiState.Success,
    onPresetTipClick: (OrderTip) -> Unit,
    onCustomTipClick: () -> Unit,
    onFundsCreditClick: () -> Unit,
) {
    binding.fundsCreditContainer.visibility =
        if (tabType == ScanTabType.SCAN_AND_PAY && scanUiState.scanAndPay != null) View.VISIBLE else View.GONE
    binding.scanPointPerDollarText.text =
        context.getString(
            tabType.getPointsPerDollarTextResId(rewardsStoreV1)
        )

    // Any tab type other than these two falls into else and leaves the card as it was.
    when (tabType) {
        ScanTabType.SCAN_ONLY -> updateScanOnly(
            appTheme,
            binding,
            context,
            scanUiState.scanOnly
        )

        ScanTabType.SCAN_AND_PAY -> updateScanAndPay(
            appTheme = appTheme,
            binding = binding,
            context = context,
            scanAndPayUiModel = scanUiState.scanAndPay,
            onPresetTipClick = onPresetTipClick,
            onCustomTipClick = onCustomTipClick,
            onFundsCreditClick = onFundsCreditClick,
        )

        else -> {}
    }
}

/**
 * Lays out scan-and-pay. A null model means there is no payment setup yet, so the link-payment
 * prompt replaces the card and nothing else is updated. Otherwise it sets the card, tips and
 * funds-credit texts.
 */
@Suppress("LongParameterList")
private fun updateScanAndPay(
    appTheme: AppTheme,
    binding: ScanTabXmlContentBinding,
    context: Context,
    scanAndPayUiModel: ScanAndPayUiModel?,
    onPresetTipClick: (OrderTip) -> Unit,
    onCustomTipClick: () -> Unit,
    onFundsCreditClick: () -> Unit,
) {
    scanAndPayUiModel ?: run {
        binding.scanLinkPayment.root.visibility = View.VISIBLE
        binding.scanCardContainer.visibility = View.GONE
        return
    }

    binding.scanCardContainer.visibility = View.VISIBLE
    binding.scanLinkPayment.root.visibility = View.GONE
    binding.scanCardContainer.background = AppCompatResources.getDrawable(
        context,
        getScanAndPayBackgroundResId(appTheme)
    )
    binding.scanTabHeader.text = context.getString(R.string.scan_and_pay)
    binding.scanPayDescription.text = context.getString(R.string.pay_and_earn_single_scan)
    binding.qrCode.contentDescription = context.getString(R.string.scan_and_pay_qr_code)
    // The same ImageView is rotated 90 degrees by updateScanOnly, and the view is reused across
    // tab switches, so the rotation must be reset here.
    binding.qrCode.rotation = 0f

    // Tip listeners are attached again on each update; setOnClickListener replaces the previous
    // listener, so the newest callbacks are used without piling up.
    updateTipUi(
        binding = binding,
        onPresetTipClick = onPresetTipClick,
        onCustomTipClick = onCustomTipClick,
    )

    binding.fundsCreditHeader.text = context.getString(
        R.string.funds_credit_value_format,
        scanAndPayUiModel.availableBalance
    )
    binding.fundsCreditAutoReloadIcon.visibility =
        if (scanAndPayUiModel.showAutoReloadIcon) View.VISIBLE else View.GONE

    // The secondary text is picked in order: no default card, then a card with auto-reload active,
    // then any card, else cleared. For example, hasDefaultCard true with autoReloadActive false
    // and card details present gives the linked-to text.
    if (!scanAndPayUiModel.hasDefaultCard) {
        binding.fundsCreditSecondaryText.text = context.getString(R.string.no_payment_card_linked)
        binding.fundsCreditSecondaryText.contentDescription = context.getString(R.string.no_payment_card_linked)
    } else if (scanAndPayUiModel.cardDetails?.autoReloadActive == true) {
        binding.fundsCreditSecondaryText.text = context.getString(
            R.string.reloads_from_format,
            scanAndPayUiModel.cardDetails.cardDescription
        )
        // The content description uses card type and digits rather than the display description,
        // so screen readers get a spoken form.
        binding.fundsCreditSecondaryText.contentDescription = context.getString(
            R.string.reloads_from_content_description_format,
            scanAndPayUiModel.cardDetails.cardType,
            scanAndPayUiModel.cardDetails.cardDigits
        )
    } else if (scanAndPayUiModel.cardDetails!= null) {
        binding.fundsCreditSecondaryText.text =
            context.getString(R.string.linked_to_format, scanAndPayUiModel.cardDetails.cardDescription)
        binding.fundsCreditSecondaryText.contentDescription = context.getString(
            R.string.linked_to_content_description_format,
            scanAndPayUiModel.cardDetails.cardType,
            scanAndPayUiModel.cardDetails.cardDigits
        )
    } else {
        // Clearing both fields stops text from an earlier state lingering on the reused view.
        binding.fundsCreditSecondaryText.text = null
        binding.fundsCreditSecondaryText.contentDescription = null
    }

    // Attached on every update so the click always calls the latest onFundsCreditClick.
    binding.fundsCreditContainer.setOnClickListener {
        onFundsCreditClick.invoke()
    }
}

/**
 * Shows the tip row and routes each preset chip to onPresetTipClick with its fixed OrderTip, and
 * the custom chip to onCustomTipClick; their checked states are set separately in the update
 * block.
 */
private fun updateTipUi(
    binding: ScanTabXmlContentBinding,
    onPresetTipClick: (OrderTip) -> Unit,
    onCustomTipClick: () -> Unit,
) {
    binding.scanAddTipContainer.visibility = View.VISIBLE
    binding.scanNoneTipChip.setOnClickListener {
        onPresetTipClick.invoke(OrderTip.None)
    }
    binding.scanFifteenTipChip.setOnClickListener {
        onPresetTipClick.invoke(OrderTip.FifteenPercent)
    }
    binding.scanTwentyTipChip.setOnClickListener {
        onPresetTipClick.invoke(OrderTip.TwentyPercent)
    }
    binding.scanCustomTipChip.setOnClickListener {
        onCustomTipClick.invoke()
    }
}

/**
 * Lays out scan-only, rotating the QR image 90 degrees, and hides the link-payment prompt and tip
 * row, since only updateScanAndPay shows the tips.
 */
@Suppress("UnusedPrivateMember")
private fun updateScanOnly(
    appTheme: AppTheme,
    binding: ScanTabXmlContentBinding,
    context: Context,
    scanOnlyUiModel: ScanOnlyUiModel,
) {
    val bitmap = scanOnlyUiModel.qrCodeImageBitmap

    binding.scanCardContainer.background = AppCompatResources.getDrawable(
        context,
        getScanOnlyBackgroundResId(appTheme)
    )
    binding.scanTabHeader.text = context.getString(R.string.scan_only)
    binding.scanPayDescription.text = context.getString(R.string.scan_prior_to_payment)
    binding.qrCode.setImageBitmap(scanOnlyUiModel.qrCodeImageBitmap)
    binding.qrCode.rotation = 90f
    // GONE collapses the QR area when there is no image, unlike the INVISIBLE used on the
    // scan-and-pay path.
    binding.qrCode.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    binding.qrCode.contentDescription = context.getString(R.string.scan_only_qr_code)

    if (bitmap != null) {
        context.getActivityOrNull()?.setBrightnessToMax()
    }

    binding.scanCardContainer.visibility = View.VISIBLE
    binding.scanLinkPayment.root.visibility = View.GONE
    binding.scanAddTipContainer.visibility = View.GONE
}

/**
 * Called only from the factory, so these listeners keep the onLinkPaymentClick and onQrCodeClick
 * passed at first composition; later changes to those lambdas are not picked up.
 */
private fun initBinding(
    binding: ScanTabXmlContentBinding,
    context: Context,
    onLinkPaymentClick: () -> Unit,
    onQrCodeClick: () -> Unit,
) {

    binding.scanLinkPayment.linkPaymentButton.setOnClickListener {
        onLinkPaymentClick.invoke()
    }
    binding.qrCode.apply {
        setOnClickListener { onQrCodeClick() }
        // Adds a labelled click action so accessibility services announce the expand label; it
        // uses the standard ACTION_CLICK id, so running it triggers the click listener above.
        setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                val action = AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    context.getString(R.string.expand_qr_code)
                )
                info.addAction(action)
            }
        })
    }
}

/**
 * Reads the applied app theme and inspection flag from composition locals, which is why this must
 * be a composable.
 */
@Composable
private fun getThemedForPreview(context: Context): Context {
    val theme = LocalAppliedAppTheme.current
    val inspectionMode = LocalInspectionMode.current
    return if (inspectionMode) {
        ContextThemeWrapper(
            context,
            theme.themeResId
        )
    } else {
        context
    }
}

/**
 * Maps each theme to its scan-and-pay card background; the first four themes share the default
 * drawable, and every other theme has its own.
 */
private fun getScanAndPayBackgroundResId(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> R.drawable.scan_and_pay_background_default
    AppTheme.CANDY_LAND_DEFAULT -> R.drawable.scan_and_pay_background_candy_land_default
    AppTheme.MR_MINT -> R.drawable.scan_and_pay_background_candy_land_mr_mint
    AppTheme.GRAMMA_NUTT -> R.drawable.scan_and_pay_background_candy_land_gramma_nutt
    AppTheme.JOLLY -> R.drawable.scan_and_pay_background_candy_land_jolly
    AppTheme.QUEEN_FROSTINE -> R.drawable.scan_and_pay_background_candy_land_queen_frostine
    AppTheme.KING_CANDY -> R.drawable.scan_and_pay_background_candy_land_king_candy
}

/**
 * Same mapping as the scan-and-pay lookup, but for the scan-only card backgrounds.
 */
private fun getScanOnlyBackgroundResId(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.BUDDY, AppTheme.JOVIE, AppTheme.NARWHAL -> R.drawable.scan_only_background_default
    AppTheme.CANDY_LAND_DEFAULT -> R.drawable.scan_only_background_candy_land_default
    AppTheme.MR_MINT -> R.drawable.scan_only_background_candy_land_mr_mint
    AppTheme.GRAMMA_NUTT -> R.drawable.scan_only_background_candy_land_gramma_nutt
    AppTheme.JOLLY -> R.drawable.scan_only_background_candy_land_jolly
    AppTheme.QUEEN_FROSTINE -> R.drawable.scan_only_background_candy_land_queen_frostine
    AppTheme.KING_CANDY -> R.drawable.scan_only_background_candy_land_king_candy
}

/**
 * Renders the Success mock once per tab type from the provider, with a null bitmap, so the
 * scan-and-pay QR stays invisible in the preview.
 */
@Composable
private fun ScanTabXmlContentPreview(
    @PreviewParameter(
        provider = ScanTabTypePreviewParameterProvider::class,
    )
    type: ScanTabType,
) {
    ScootersTheme {
        ScanTabXmlContent(
            rewardsStoreV1 = true,
            appTheme = AppTheme.DEFAULT,
            tabType = type,
            uiState = scanUiStateSuccessMock,
            tip = OrderTip.None,
            bitmap = null,
            onLinkPaymentClick = {},
            onPresetTipClick = {},
            onCustomTipClick = {},
            onFundsCreditClick = {},
            onQrCodeClick = {},
        )
    }
}
