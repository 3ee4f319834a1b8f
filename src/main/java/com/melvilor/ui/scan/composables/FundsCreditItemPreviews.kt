/*
 * Holds three composable lambdas that each render FundsCreditItem with the same amount text and a
 * no-op click handler, varying only the card-details model passed in.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.scan.models.ScanAndPayCardDetailsUiModel

val previewFundsCreditItemSelected: @Composable () -> Unit = {
    FundsCreditItem("$10.00", ScanAndPayCardDetailsUiModel("Visa 1234", "Visa", "1234", true), onClick = {})
}

/**
 * Differs from the lambda above only in the model's final boolean argument.
 */
val previewFundsCreditItemUnselected: @Composable () -> Unit = {
    FundsCreditItem("$10.00", ScanAndPayCardDetailsUiModel("Visa 1234", "Visa", "1234", false), onClick = {})
}

/**
 * Passing null shows that FundsCreditItem takes a nullable card-details model.
 */
val previewFundsCreditItemNoModel: @Composable () -> Unit = {
    FundsCreditItem("$10.00", null, onClick = {})
}
