/*
 * Renders the stack of payment choices: an optional Google Pay tile, a tile for the card held in
 * selectedCreditCardPaymentMethod, and at most one action tile below them. Which tile looks
 * selected is worked out by comparing selectedPaymentMethod with each tile's enum value, so at
 * most one payment tile is highlighted. The composable keeps no state of its own. Every click goes
 * to a caller lambda, and the caller must pass a new selectedPaymentMethod for the highlight to
 * move.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.models.SelectedPayment
import com.melvilor.ui.checkout.composables.ActionTile
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.common.ComposeTestTags

@Composable
fun PaymentRequired(
    showGooglePayUi: Boolean,
    selectedPaymentMethod: PaymentMethod?,
    selectedCreditCardPaymentMethod: SelectedPayment?,
    showViewMoreOptions: Boolean,
    showAddPaymentOption: Boolean,
    onPaymentMethodTileClick: (PaymentMethod) -> Unit,
    onAddNewPaymentOptionClick: () -> Unit,
    onViewMoreOptionsTileClick: (selectedId: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showGooglePayUi) {
            // Each tile brings its own 16 dp spacer in front of it, so the column starts with a
            // gap even above the first tile.
            Spacer(Modifier.height(16.dp))

            // A null selectedPaymentMethod leaves both payment tiles unselected.
            val googlePaySelected = selectedPaymentMethod == PaymentMethod.GOOGLE_PAY
            GooglePayTile(
                selected = googlePaySelected,
                onClick = { onPaymentMethodTileClick(PaymentMethod.GOOGLE_PAY) }
            )
        }

        // The card tile depends only on a card object being present, not on the card being the
        // selected method.
        if (selectedCreditCardPaymentMethod != null) {
            Spacer(Modifier.height(16.dp))

            val creditCardSelected = selectedPaymentMethod == PaymentMethod.CREDIT_CARD
            CreditCardTile(
                payment = selectedCreditCardPaymentMethod,
                selected = creditCardSelected,
                onClick = { onPaymentMethodTileClick(PaymentMethod.CREDIT_CARD) }
            )
        }

        // The two action tiles exclude each other: when showAddPaymentOption is true, the
        // view-more tile is never drawn, even if showViewMoreOptions is also true.
        if (showAddPaymentOption) {
            Spacer(Modifier.height(16.dp))
            val addNewCardText = stringResource(id = R.string.add_new_card)
            val addNewCardIcon = painterResource(id = R.drawable.ic_add_payment_method)
            ActionTile(
                text = addNewCardText,
                onClick = onAddNewPaymentOptionClick,
                modifier = Modifier.testTag(ComposeTestTags.PaymentContent.Button.ADD_NEW_CARD_TILE.identifier),
                icon = addNewCardIcon,
            )
        } else if (showViewMoreOptions && selectedCreditCardPaymentMethod != null) {
            Spacer(Modifier.height(16.dp))
            val viewMoreText = stringResource(id = R.string.view_more_options)
            // Unlike the add-card tile, no icon is passed here.
            ActionTile(
                text = viewMoreText,
                onClick = {
                    val id = if (selectedPaymentMethod == PaymentMethod.CREDIT_CARD) {
                        // The smart cast from the enclosing null check lets this exhaustive when
                        // read the card directly. For example, if a saved card is selected, its id
                        // is reported, and a temporary card reports the fixed tag. If Google Pay
                        // is selected while a saved card exists, the outer condition fails and
                        // null is passed.
                        when (selectedCreditCardPaymentMethod) {
                            is SelectedPayment.SavedCreditCard -> selectedCreditCardPaymentMethod.cardDetails.id
                            is SelectedPayment.TemporaryCard -> "temporaryCardTag"
                        }
                    } else null
                    onViewMoreOptionsTileClick(id)
                },
                modifier = Modifier.testTag(ComposeTestTags.PaymentContent.Button.VIEW_MORE_OPTIONS_TILE.identifier),
            )
        }
    }
}
