/*
 * Builds the gift screen's info section as one top-aligned column: a redeem-gift-card entry, a
 * heading with its description, a full-width card image, then an amount picker. It keeps no state
 * of its own. The highlighted amount comes from the passed GiftUiModel, and every tap is handed
 * straight to the caller's callbacks.
 */
package com.melvilor.ui.gift.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AmountSelectionRow
import com.melvilor.ui.common.composables.RedeemGiftCard
import com.melvilor.ui.common.composables.SelectionRowDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.GiftConstants
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.gift.models.GiftUiModel

@Composable
fun GiftInfo(
    uiModel: GiftUiModel,
    onRedeemGiftCardClick: () -> Unit,
    onPresetClick: (SelectionAmount) -> Unit,
    onCustomAmountClick: (GiftUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its settings apply outside this 24dp top and 32dp
    // bottom padding.
    Column(
        modifier = modifier.padding(
            top = 24.dp,
            bottom = 32.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Redeem taps are not handled here; they go straight to onRedeemGiftCardClick.
        RedeemGiftCard(onRedeemGiftCardClick)
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.send_a_gift_card),
            style = ScootersTheme.typography.headlineLargeBold,
            color = ScootersTheme.colorScheme.onSurface,
        )
        // The 4dp gap keeps the description close to its heading, while the other sections are
        // 24dp apart.
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.send_gift_description),
            style = ScootersTheme.typography.bodyMediumRegular,
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
        )
        Spacer(Modifier.height(24.dp))
        // The image fills the column width at a fixed 220dp height, and a null contentDescription
        // makes accessibility services skip it.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            painter = painterResource(id = R.drawable.gift_card_image),
            contentDescription = null,
        )
        Spacer(Modifier.height(24.dp))
        // Both chip backgrounds use surface, so only the text colour (primary versus
        // onSurfaceSecondary) marks the selected amount. The custom handler passes along the
        // uiModel captured in this composition, and the test tag lets UI tests find the row.
        AmountSelectionRow(
            modifier = Modifier.testTag(ComposeTestTags.Gift.GiftInfo.GIFT_VALUES.identifier),
            header = stringResource(R.string.select_the_amount),
            options = GiftConstants.GIFT_OPTIONS,
            selectedAmount = uiModel.selectedGiftCardAmount,
            colors = SelectionRowDefaults.colors(
                unselectedChipText = ScootersTheme.colorScheme.onSurfaceSecondary,
                selectedChipText = ScootersTheme.colorScheme.primary,
                unselectedChipBackground = ScootersTheme.colorScheme.surface,
                selectedChipBackground = ScootersTheme.colorScheme.surface,
            ),
            spaceBetweenHeadingAndChips = 8.dp,
            isGift = true,
            onPresetClick = onPresetClick,
            onCustomClick = { onCustomAmountClick(uiModel) },
        )
    }
}
