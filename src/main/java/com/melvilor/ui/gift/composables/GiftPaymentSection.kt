/*
 * Builds the payment part of the gift card checkout screen: an uppercase header, the payment
 * method tiles drawn by PaymentRequired, and a single action button below them. Whether Google Pay
 * can be offered is worked out once per composition from the UI state and the hosting activity.
 * That flag goes to PaymentRequired and also picks the action button. When Google Pay is both
 * possible and selected, the button is GooglePayButton. Otherwise it is a primary "send gift card"
 * button that calls onPlaceOrderClick. All user actions and Google Pay results are handed back
 * through the callbacks; nothing is stored here.
 */
package com.melvilor.ui.gift.composables

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.pay.button.ButtonType
import com.melvilor.R
import com.melvilor.models.SelectedPayment
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.GooglePayButton
import com.melvilor.ui.common.composables.PaymentRequired
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.gift.giftcheckout.GiftCardCheckoutUiState
import com.melvilor.utils.getActivityOrNull
import com.melvilor.utils.toGooglePayAllowedPaymentMethods
import java.util.Locale
import kotlin.Pair

@Composable
fun GiftPaymentSection(
    uiState: GiftCardCheckoutUiState.Success,
    googlePayActivityResultEvent: UiEvent<Pair<Int, Intent?>>,
    paymentDueCents: Long,
    onPaymentMethodTileClick: (PaymentMethod) -> Unit,
    onAddNewPaymentOptionClick: () -> Unit,
    onViewMoreOptionsTileClick: (String?) -> Unit,
    onPlaceOrderClick: (SelectedPayment?) -> Unit,
    onGooglePayActivityResultEventConsume: () -> Unit,
    onGooglePaySubmit: (String) -> Unit,
    onGooglePayError: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentContext = LocalContext.current
    val currentActivity = currentContext.getActivityOrNull()
    // If the context does not resolve to a ComponentActivity, this is null, and Google Pay stays
    // hidden even when the state reports it as available.
    val componentActivity: ComponentActivity? = if (currentActivity is ComponentActivity) currentActivity else null
    val googlePayPaymentData = uiState.googlePayPaymentMethod
    // Null when the state has no Google Pay data or when the conversion yields null. Either case
    // hides the Google Pay button.
    val googlePayRequest = googlePayPaymentData?.toGooglePayAllowedPaymentMethods()

    // All four conditions must hold. If any one fails, the tiles and the action button behave as
    // if Google Pay did not exist.
    val showGooglePayButton = uiState.isGooglePayAvailable &&
            googlePayPaymentData != null &&
            googlePayRequest != null &&
            componentActivity != null

    Column(
        modifier = modifier.padding(bottom = ScootersTheme.dimensions.contentMarginBottomDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Locale.ROOT makes the uppercasing independent of the device locale, so locale-specific
        // case rules cannot change the header text.
        val paymentText = stringResource(R.string.payment).uppercase(Locale.ROOT)
        Text(
            modifier = Modifier
                .semantics { heading() }
                .testTag(ComposeTestTags.PaymentContent.Text.PAYMENT_HEADER.identifier),
            text = paymentText,
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            style = ScootersTheme.typography.labelMediumRegular,
        )

        val selectedPaymentMethod = uiState.selectedPaymentMethod
        // This is a different field from selectedPaymentMethod above. The PaymentMethod value
        // picks the branch and enables the button. This paymentDetails value is what gets passed
        // to onPlaceOrderClick.
        val selectedPaymentMethodEnum = uiState.paymentDetails.selectedPaymentMethod
        val viewMoreOptions = uiState.showViewMoreOptions
        val addPaymentOption = uiState.showAddPaymentOption

        PaymentRequired(
            showGooglePayButton,
            selectedPaymentMethod,
            selectedPaymentMethodEnum,
            viewMoreOptions,
            addPaymentOption,
            onPaymentMethodTileClick,
            onAddNewPaymentOptionClick,
            onViewMoreOptionsTileClick
        )

        // Being available is not enough. For example, if Google Pay is available but a card tile
        // is selected, the primary button is shown instead.
        if (showGooglePayButton && uiState.selectedPaymentMethod == PaymentMethod.GOOGLE_PAY) {
            Spacer(Modifier.height(24.dp))
            GooglePayButton(
                paymentDueCents = paymentDueCents,
                googlePayPaymentMethod = googlePayPaymentData,
                googlePayButtonType = ButtonType.Buy,
                googlePayActivityResultEvent = googlePayActivityResultEvent,
                onGooglePayActivityResultEventConsume = onGooglePayActivityResultEventConsume,
                onGooglePaySubmit = onGooglePaySubmit,
                onGooglePayError = onGooglePayError
            )
        } else {
            Spacer(Modifier.height(24.dp))
            val buttonText = stringResource(R.string.send_gift_card)

            // The lambda reads paymentDetails when the button is clicked, not during composition.
            // The enabled check only looks at uiState.selectedPaymentMethod, so the value passed
            // on can still be null.
            PrimaryButton(
                onClick = {onPlaceOrderClick(uiState.paymentDetails.selectedPaymentMethod)},
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier),
                enabled = uiState.selectedPaymentMethod != null
            )
        }
    }
}
