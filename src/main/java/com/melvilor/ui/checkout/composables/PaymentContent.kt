/*
 * Renders the checkout payment section from a CheckoutUiState.Success snapshot. It shows a header,
 * then either the payment-method choices or a covered-transaction tile, an optional auto-reload
 * note, and at most one action button. Google Pay counts as enabled only when the state marks it
 * available, its method converts to allowed payment methods, and the current context resolves to a
 * ComponentActivity. User actions leave through the callbacks. The Google Pay activity result
 * comes in as a UiEvent that GooglePayButton handles and releases through
 * onGooglePayActivityResultEventConsume.
 */
package com.melvilor.ui.checkout.composables

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.pay.button.ButtonType
import com.melvilor.R
import com.melvilor.models.SelectedPayment
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.CheckoutUiState
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.GooglePayButton
import com.melvilor.ui.common.composables.PaymentRequired
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.getActivityOrNull
import com.melvilor.utils.toGooglePayAllowedPaymentMethods
import kotlin.Pair

/**
 * Holds no state of its own: the caller owns every value shown here and updates it in response to
 * the lambdas.
 */
@Composable
fun PaymentContent(
  uiState: CheckoutUiState.Success,
  googlePayActivityResultEvent: UiEvent<Pair<Int, Intent?>>,
  onPaymentMethodTileClick: (PaymentMethod) -> Unit,
  onAddNewCardTileClick: () -> Unit,
  onViewMoreOptionsTileClick: (String?) -> Unit,
  onPlaceOrderClick: (SelectedPayment?) -> Unit,
  onGooglePayActivityResultEventConsume: () -> Unit,
  onGooglePaySubmit: (String) -> Unit,
  onGooglePayError: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val googlePayPaymentMethod = uiState.googlePayPaymentMethod
  // Null when there is no Google Pay method or when the conversion yields nothing, and either case
  // turns googlePayEnabled off.
  val googlePayAllowedPaymentsMethods = googlePayPaymentMethod?.toGooglePayAllowedPaymentMethods()
  // The safe cast gives null instead of throwing when the context's activity is not a
  // ComponentActivity, which also disables Google Pay.
  val activity = LocalContext.current.getActivityOrNull() as? ComponentActivity
  // The same flag goes to PaymentRequired and guards the Google Pay button, so the tile choices
  // and the button agree on whether Google Pay can be used.
  val googlePayEnabled = uiState.isGooglePayAvailable &&
    googlePayPaymentMethod != null && googlePayAllowedPaymentsMethods != null && activity != null

  Column(
    modifier = modifier
      .navigationBarsPadding()
      .padding(bottom = ScootersTheme.dimensions.contentMarginBottomDefault),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.payment).uppercase(),
      modifier = Modifier
        .semantics { heading() }
        .testTag(ComposeTestTags.PaymentContent.Text.PAYMENT_HEADER.identifier),
      color = ScootersTheme.colorScheme.onSurfaceSecondary,
      style = ScootersTheme.typography.labelMediumRegular,
    )

    // When no payment is due, method selection is replaced by the covered tile, and the Place
    // Order branch below always applies.
    if (uiState.orderSummary.isPaymentRequired) {
      PaymentRequired(
        googlePayEnabled,
        uiState.selectedPaymentMethod,
        uiState.paymentDetails.selectedPaymentMethod,
        uiState.showViewMoreOptions,
        uiState.showAddPaymentOption,
        onPaymentMethodTileClick,
        onAddNewCardTileClick,
        onViewMoreOptionsTileClick,
      )
    } else {
      Spacer(modifier = Modifier.height(16.dp))
      TransactionCoveredTile()
    }

    // The auto-reload hint is independent of whether payment is required.
    if (uiState.paymentDetails.preload) {
      Spacer(modifier = Modifier.height(16.dp))
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          painter = painterResource(R.drawable.ic_money_reload),
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = ScootersTheme.colorScheme.outline,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
          text = stringResource(R.string.manage_auto_reload_in_settings),
          modifier = Modifier.testTag(ComposeTestTags.PaymentContent.Text.MANAGE_AUTO_RELOAD.identifier),
          color = ScootersTheme.colorScheme.onBackgroundSecondary,
          style = ScootersTheme.typography.bodySmallBold,
        )
      }
    }

    // Differs from uiState.selectedPaymentMethod: that PaymentMethod decides which button appears,
    // while this SelectedPayment value is what onPlaceOrderClick receives, possibly null.
    val selectedPaymentMethod = uiState.paymentDetails.selectedPaymentMethod
    // Examples: nothing selected with payment due shows Place Order but disabled; credit card
    // selected with canPlaceOrderWithCreditCard false and payment due skips both branches, so no
    // button shows; Google Pay selected while googlePayEnabled is false also shows no button.
    if ((uiState.selectedPaymentMethod == PaymentMethod.CREDIT_CARD &&
        uiState.canPlaceOrderWithCreditCard) ||
      uiState.selectedPaymentMethod == null ||
      !uiState.orderSummary.isPaymentRequired
    ) {
      Spacer(modifier = Modifier.height(24.dp))
      PrimaryButton(
        onClick = { onPlaceOrderClick(selectedPaymentMethod) },
        text = stringResource(R.string.place_order),
        modifier = Modifier
          .fillMaxWidth()
          .testTag(ComposeTestTags.PaymentContent.Button.PLACE_ORDER.identifier),
        enabled = uiState.selectedPaymentMethod != null || !uiState.orderSummary.isPaymentRequired,
      )
    } else if (uiState.selectedPaymentMethod == PaymentMethod.GOOGLE_PAY && googlePayEnabled) {
      Spacer(modifier = Modifier.height(24.dp))
      // The amount is widened from paymentDueCents to Long because the button takes it in cents as
      // a Long.
      GooglePayButton(
        paymentDueCents = uiState.orderSummary.receipt.paymentDueCents.toLong(),
        googlePayPaymentMethod = googlePayPaymentMethod,
        googlePayButtonType = ButtonType.Order,
        googlePayActivityResultEvent = googlePayActivityResultEvent,
        onGooglePayActivityResultEventConsume = onGooglePayActivityResultEventConsume,
        onGooglePaySubmit = onGooglePaySubmit,
        onGooglePayError = onGooglePayError,
      )
    }
  }
}

@Preview
@Composable
private fun PaymentContentPreview() {
  ScootersTheme {
  }
}
