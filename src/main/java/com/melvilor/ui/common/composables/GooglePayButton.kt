package com.melvilor.ui.common.composables

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.utils.GooglePayComponentCallback
import com.melvilor.utils.GooglePayHelper
import com.melvilor.utils.getActivityOrNull
import com.melvilor.utils.toGooglePayAllowedPaymentMethods
import com.adyen.checkout.components.core.PaymentMethod
import kotlin.Pair

/**
 * A Google Pay button composable that integrates with Adyen's programmatic flow.
 * This button displays Google Pay and initiates the payment sheet when clicked.
 *
 * @param paymentDueCents The amount due for payment in cents.
 * @param googlePayPaymentMethod The payment method configuration from Adyen for Google Pay.
 * @param googlePayButtonType The visual type of the Google Pay button (e.g., BUY).
 * @param googlePayActivityResultEvent Event containing activity result from Google Pay sheet.
 * @param onGooglePayActivityResultEventConsume Callback when the activity result is processed.
 * @param onGooglePaySubmit Callback with the encoded payment data string when payment is authorized.
 * @param onGooglePayError Callback when a payment error occurs.
 * @param modifier Modifier for styling the button.
 */
@Composable
fun GooglePayButton(
    paymentDueCents: Long,
    googlePayPaymentMethod: PaymentMethod,
    googlePayButtonType: ButtonType,
    googlePayActivityResultEvent: UiEvent<Pair<Int, Intent?>>,
    onGooglePayActivityResultEventConsume: () -> Unit,
    onGooglePaySubmit: (encodedPaymentData: String) -> Unit,
    onGooglePayError: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Get the Activity context for Google Pay launch
    val context = LocalContext.current
    // Without a ComponentActivity nothing is drawn, because both the component provider and
    // startGooglePayScreen need one. This early return also skips the result effect below.
    val activity = context.getActivityOrNull() as? ComponentActivity ?: return

    // Convert Adyen PaymentMethod to Google Pay allowed payment methods JSON string
    val allowedPaymentMethods = googlePayPaymentMethod.toGooglePayAllowedPaymentMethods()

    // A null result hides the button entirely and no component is created. The component key
    // includes paymentDueCents, so a new amount (for example 450 cents, billed as 4.50 USD) gets
    // its own component instead of one built for the old amount.
    allowedPaymentMethods?.let {
        // Create checkout configuration for the given amount
        val checkoutConfiguration =
            GooglePayHelper.getCheckoutConfiguration(
                amount = Amount(currency = "USD", value = paymentDueCents),
            )

        // Create Google Pay component callback with our callbacks
        val googlePayComponentCallback =
            GooglePayComponentCallback(
                onSubmit = { paymentData -> onGooglePaySubmit(paymentData) },
                onError = { onGooglePayError() },
            )

        // Get the Google Pay component provider and create the component
        val googlePayComponent =
            GooglePayComponent.PROVIDER.get(
                activity = activity,
                paymentMethod = googlePayPaymentMethod,
                checkoutConfiguration = checkoutConfiguration,
                callback = googlePayComponentCallback,
                key = "GooglePayComponent_$paymentDueCents",
            )

        // Render the Pay Button, which opens the Google Pay sheet on click
        PayButton(
            onClick = {
                // Request code 1 identifies the Google Pay sheet launch
                googlePayComponent.startGooglePayScreen(activity, 1)
            },
            allowedPaymentMethods = it,
            modifier =
                modifier
                    .fillMaxWidth()
                    .testTag(ComposeTestTags.PaymentContent.Button.WITH_GOOGLE_PAY.identifier),
            type = googlePayButtonType,
        )

        // Handle activity result from Google Pay launch
        LaunchedEffect(googlePayActivityResultEvent, googlePayComponent, onGooglePayActivityResultEventConsume) {
            // Any other event state does nothing. The effect restarts when the event, the
            // component or the consume callback changes.
            if (googlePayActivityResultEvent is UiEvent.Triggered) {
                // The first value is the request code and the second is the returned Intent, which
                // may be null.
                val (requestCode, data) = googlePayActivityResultEvent.data
                googlePayComponent.handleActivityResult(requestCode, data)
                // This is consumed only after the component has handled the result, so the owner
                // can clear the event and a later run does not hand the same result over twice.
                onGooglePayActivityResultEventConsume()
            }
        }
    }
}
