/*
 * Holds one serializable payment method: required name and type, plus optional configuration,
 * brand or brands, funding source and group.
 */
package com.melvilor.ui.gift.redeemgiftpreview.composables

import com.melvilor.network.models.PaymentMethodConfigurationDtoV2
import com.melvilor.network.models.PaymentMethodGroupDtoV2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The configuration field maps to the "_Configuration" key.
 */
@Serializable
data class PaymentTypeDtoV2(
    @SerialName(value = "_Configuration")
    val configuration: PaymentMethodConfigurationDtoV2?,
    val brand: String?,
    val brands: List<String>?,
    val fundingSource: Int?,
    val group: PaymentMethodGroupDtoV2?,
    val name: String,
    val type: String,
)
