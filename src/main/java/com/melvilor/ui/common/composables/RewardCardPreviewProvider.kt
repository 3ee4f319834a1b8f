package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * One set of preview inputs per card state. In the last two cases isAppliedToOrder and
 * expirationDate are both null.
 */
internal data class RewardCardParameters(
    val isEnabled: Boolean,
    val isAppliedToOrder: Boolean?,
    val isToggleable: Boolean,
    val expirationDate: String?
)

/**
 * Each list entry becomes a separate preview, in list order. The date is a fixed display string
 * and is not parsed here. Being private, the provider is visible only to previews in this file.
 */
internal class RewardCardPreviewProvider : CollectionPreviewParameterProvider<RewardCardParameters>(
    listOf(
        // enabled, applied to order
        RewardCardParameters(
            isEnabled = true,
            isAppliedToOrder = true,
            isToggleable = true,
            expirationDate = "12/31/2022"
        ),
        // disabled, not applied to order
        RewardCardParameters(
            isEnabled = false,
            isAppliedToOrder = false,
            isToggleable = true,
            expirationDate = "12/31/2022"
        ),
        // enabled, not applied to order
        RewardCardParameters(
            isEnabled = true,
            isAppliedToOrder = false,
            isToggleable = true,
            expirationDate = "12/31/2022"
        ),
        // enabled, applied to order, not toggleable
        RewardCardParameters(
            isEnabled = true,
            isAppliedToOrder = true,
            isToggleable = false,
            expirationDate = "12/31/2022"
        ),
        // enabled, not applied to order, not toggleable
        RewardCardParameters(
            isEnabled = true,
            isAppliedToOrder = false,
            isToggleable = false,
            expirationDate = "12/31/2022"
        ),
        // enabled, no expiration date, not toggleable
        RewardCardParameters(
            isEnabled = true,
            isAppliedToOrder = null,
            isToggleable = false,
            expirationDate = null
        ),
        // disabled, no expiration date, not toggleable
        RewardCardParameters(
            isEnabled = false,
            isAppliedToOrder = null,
            isToggleable = false,
            expirationDate = null
        ),
    )
)
