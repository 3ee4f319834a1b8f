/*
 * Renders one payment choice as a selectable tile, with different content for a saved card and a
 * temporary one. CreditCardTile branches on the SelectedPayment subtype to pick an icon, a visible
 * title and a spoken description. It then hands them to PaymentMethodTile, which draws the shared
 * tile and hosts the text content. Saved cards get an extra expiration line, while temporary cards
 * show only generic labels. Two previews render each branch inside ScootersTheme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.models.SelectedPayment
import com.melvilor.network.models.CreditCardType
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * A reusable tile button that displays a credit card payment method.
 *
 * @param payment - The selected payment information to show. Can be a saved card or a temporary
 * card.
 * @param selected - Should this payment method be highlighted
 * @param onClick - A callback function that the user will receive updates from this tile on.
 * @param modifier - A [Modifier] that should be applied to the credit card tile.
 * @see com.melvilor.ui.common.composables.PaymentMethodTile
 */
@Composable
fun CreditCardTile(
    payment: SelectedPayment,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
        .testTag(ComposeTestTags.PaymentContent.Button.CREDIT_CARD_TILE.identifier)
) {
    // As an expression, this when must cover every SelectedPayment subtype, and destructuring the
    // Triple keeps the three values chosen together. For a saved card ending in "1234", the title
    // is formatted from the card type's display name and "1234". The description adds the
    // expiration month and year, so screen readers hear the expiry next to the card name.
    val (icon, title, contentDescription) = when (payment) {
        is SelectedPayment.SavedCreditCard -> Triple(
            payment.cardDetails.type.cardIcon,
            stringResource(
                id = R.string.cc_name_digits_format,
                payment.cardDetails.type.displayName,
                payment.cardDetails.lastFour
            ),
            stringResource(
                id = R.string.cc_exp_with_date_content_description_format,
                payment.cardDetails.type.displayName,
                payment.cardDetails.lastFour,
                payment.cardDetails.expirationMonth,
                payment.cardDetails.expirationYear
            )
        )

        is SelectedPayment.TemporaryCard -> Triple(
            R.drawable.ic_empty_credit_card,
            stringResource(id = R.string.credit_card),
            stringResource(id = R.string.temporary_credit_card)
        )
    }
    // The caller's modifier goes to the tile as given, so a caller that passes its own modifier
    // drops the default credit card tile test tag unless it adds that tag again.
    PaymentMethodTile(
        selected = selected,
        icon = painterResource(icon),
        onClick = onClick,
        modifier = modifier,
        contentDescription = contentDescription
    ) {
        // This title line is tagged separately from the tile, so UI tests can check the card name
        // text on its own.
        Text(
            text = title,
            modifier = Modifier
                .testTag(ComposeTestTags.PaymentContent.Text.CREDIT_CARD_NAME.identifier),
            style = ScootersTheme.typography.headlineSmallRegular,
            color = ScootersTheme.colorScheme.onSurface
        )
        // The smart cast makes cardDetails readable here, and a temporary card gets only the title
        // line with no expiration shown.
        if (payment is SelectedPayment.SavedCreditCard) {
            // A 4dp gap separates the title from the smaller secondary-colored expiration line.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(
                    id = R.string.cc_exp_with_date_format,
                    payment.cardDetails.expirationMonth,
                    payment.cardDetails.expirationYear
                ),
                modifier = Modifier
                    .testTag(ComposeTestTags.PaymentContent.Text.CREDIT_CARD_EXPIRATION_DATE.identifier),
                style = ScootersTheme.typography.bodyMediumRegular,
                color = ScootersTheme.colorScheme.onSurfaceSecondary
            )
        }
    }
}

/**
 * Previews a selected saved VISA card, showing the two-line layout with the card icon.
 */
@Preview
@Composable
private fun CreditCardTileSavedCardPreview() {
    ScootersTheme {
        CreditCardTile(
            payment = SelectedPayment.SavedCreditCard(
                PaymentMethodUiModel(
                    isDefault = false,
                    id = "id",
                    lastFour = "1234",
                    expirationMonth = "01",
                    expirationYear = "26",
                    type = CreditCardType.VISA
                ),
                defaultPaymentAutoReloadActive = false,
            ),
            selected = true,
            onClick = { }
        )
    }
}

/**
 * Previews an unselected temporary card, showing the empty credit card icon and the generic title
 * alone.
 */
@Preview
@Composable
private fun CreditCardTileTempCardPreview() {
    ScootersTheme {
        CreditCardTile(
            payment = SelectedPayment.TemporaryCard(
                EncryptedCreditCardDetails(
                    cardNumber = "cardNumber",
                    expirationMonth = "01",
                    expirationYear = "26",
                    securityCode = "securityCode",
                    holderName = "holderName",
                    postalCode = "68102",
                )
            ),
            selected = false,
            onClick = { }
        )
    }
}
