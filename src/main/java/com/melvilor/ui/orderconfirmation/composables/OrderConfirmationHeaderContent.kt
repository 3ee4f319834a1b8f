/*
 * Renders the order confirmation header as a centered, full-width column. The column holds a
 * checkmark icon, an uppercased "confirmed" label, a large arrival headline and the formatted
 * order number. Colors depend on the AppTheme passed in, and the text color is read from
 * ScootersTheme's loyalty theming details, so the composable must run inside ScootersTheme. The
 * column merges its children into one accessibility node, while the order number supplies its own
 * spaced-out description for screen readers. A preview renders the header once for each
 * theming-details value from the preview provider.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.utils.applyShadow
import com.melvilor.utils.toColor

@Suppress("LongMethod")
@Composable
fun OrderConfirmationHeaderContent(
    appTheme: AppTheme,
    orderNumber: String,
    modifier: Modifier = Modifier
) {
    // Provide accessibility labels to force a break between characters
    val orderNumberTalkBackString = stringResource(
        id = R.string.order_confirmation_number_format,
        orderNumber
    ).replace(Regex("."), "$0 ")

    // mergeDescendants = true makes TalkBack read the header as one focusable unit; the empty
    // lambda adds no properties of its own.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription keeps the checkmark decorative, so it adds nothing to the
        // merged announcement.
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.size(70.dp),
            tint = if (appTheme == AppTheme.DEFAULT) {
                // Only the DEFAULT theme tints the checkmark with onPrimary.
                ScootersTheme.colorScheme.onPrimary
            } else {
                // Color.Unspecified applies no tint, so other themes show the drawable's own
                // colors.
                Color.Unspecified
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Kotlin's uppercase() is locale-invariant, so the label's casing does not follow the
        // device locale.
        Text(
            text = stringResource(id = R.string.order_confirmation_order_confirmed).uppercase(),
            modifier = Modifier.padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
            ),
            color = getHeaderTextColor(appTheme = appTheme),
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.labelMediumRegular
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This headline uses a fixed 32.dp side padding instead of the theme margin used by the
        // other two texts.
        Text(
            text = stringResource(id = R.string.order_confirmation_arrive),
            modifier = Modifier.padding(
                horizontal = 32.dp
            ),
            color = getHeaderTextColor(appTheme = appTheme),
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.displaySmallBold
                .applyShadow(appTheme)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The visible text is unspaced; the semantics block below replaces what screen readers
        // announce.
        Text(
            text = stringResource(id = R.string.order_confirmation_number_format, orderNumber),
            modifier = Modifier
                .padding(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                )
                .semantics(mergeDescendants = false) {
                    // Each character of the formatted string is followed by a space, so the order
                    // number "1111111" is read as "1 1 1 1 1 1 1 " digit by digit rather than as
                    // one large number.
                    contentDescription = orderNumberTalkBackString
                }
                .testTag(ComposeTestTags.OrderConfirmation.Text.ORDER_NUMBER.identifier),
            color = getHeaderTextColor(appTheme = appTheme),
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.labelMediumRegular
        )
    }
}

/**
 * The when has no else branch, so it compiles only while its branches cover every AppTheme value;
 * adding a theme forces a choice here, and currently every listed theme maps to textPrimary.
 */
@Composable
private fun getHeaderTextColor(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT, AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE, AppTheme.GRAMMA_NUTT,
    AppTheme.JOLLY, AppTheme.KING_CANDY, AppTheme.BUDDY, AppTheme.JOVIE,
    AppTheme.NARWHAL -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun OrderConfirmationHeaderContentPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails
) = ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
    // The seven-digit sample shows the order number line at a realistic length.
    OrderConfirmationHeaderContent(
        appTheme = AppTheme.DEFAULT,
        orderNumber = "1111111"
    )
}
