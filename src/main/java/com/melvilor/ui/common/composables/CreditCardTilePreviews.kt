/*
 * Renders CreditCardTile in two fixed sample states for design-time previews: a saved default Visa
 * card shown as selected, and a temporary card built from raw entered details shown as unselected.
 * Both pass an empty remove callback, so tapping remove in a preview does nothing.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.models.SelectedPayment
import com.melvilor.network.models.CreditCardType
import com.melvilor.ui.checkout.models.PaymentMethodUiModel

/**
 * Saved variant: the card is marked default on both the UI model and SelectedPayment, so the two
 * flags agree.
 */
@ScootersPreview
@Composable
private fun CreditCardTileSavedPreview() =
    CreditCardTile(
        payment = SelectedPayment.SavedCreditCard(
            method = PaymentMethodUiModel(
                isDefault = true,
                expiryMonth = "12",
                expiryYear = "25",
                methodIdentifier = "id",
                last4Digits = "1234",
                type = CreditCardType.VISA
            ),
            isDefaultPaymentMethod = true
        ),
        isSelected = true,
        onRemoveClicked = {}
    )

/**
 * Temporary variant: it is given unselected state so the unselected case is covered alongside the
 * selected saved card.
 */
@CardPreview
@Composable
private fun CreditCardTileTemporaryPreview() =
    CreditCardTile(
        payment = SelectedPayment.TemporaryCard(
            card = EncryptedCreditCardDetails(
                ccNumber = "1234567891234567",
                expirationMonth = "12",
                expirationYear = "25",
                securityCode = "123",
                nameOnCard = "Scooty McScootFace",
                zipCode = "12345"
            )
        ),
        isSelected = false,
        onRemoveClicked = {}
    )
