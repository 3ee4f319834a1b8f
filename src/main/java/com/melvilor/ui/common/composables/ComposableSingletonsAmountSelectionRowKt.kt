/*
 * Keeps three composable lambdas that draw amount-selection widgets with fixed sample values and
 * empty callbacks, so clicking them changes nothing. The first draws a single chip, and the other
 * two draw whole rows, one for tips and one for gifts. Each lambda is stored as a value on the
 * object, and its colors are read from ScootersTheme.colorScheme only when it is composed.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.GiftConstants
import com.melvilor.ui.common.models.TipConstants

internal object `ComposableSingletons$AmountSelectionRowKt` {
    /**
     * Draws one unselected chip for the fifteen-percent tip, with multipleText off and an empty
     * description slot.
     */
    internal val `lambda$-675822947`: @Composable () -> Unit = {
        ChipItem(
            TipConstants.FIFTEEN_PERCENT_TIP,
            selected = false,
            multipleText = false,
            backgroundColor = ScootersTheme.colorScheme.surface,
            selectedContainerColor = ScootersTheme.colorScheme.onBackground,
            onBackgroundColor = ScootersTheme.colorScheme.onSurface,
            onPrimaryColor = ScootersTheme.colorScheme.onSecondary,
            description = {},
        )
    }

    /**
     * The bare {} is passed by position as the second argument, so it relies on
     * AmountSelectionRow's parameter order. The fifteen-percent tip is preselected from
     * TIP_OPTIONS, and the row's default colors apply.
     */
    internal val `lambda$-2141038130`: @Composable () -> Unit = {
        AmountSelectionRow(
            onOptionClicked = {},
            {},
            heading = stringResource(R.string.add_a_tip),
            options = TipConstants.TIP_OPTIONS,
            selectedOption = TipConstants.FIFTEEN_PERCENT_TIP,
        )
    }

    /**
     * The gift row preselects ten dollars and replaces the default colors with ones built by
     * SelectionRowDefaults.colors.
     */
    internal val `lambda$-2132295345`: @Composable () -> Unit = {
        AmountSelectionRow(
            onOptionClicked = {},
            {},
            heading = stringResource(R.string.select_the_amount),
            options = GiftConstants.GIFT_OPTIONS,
            selectedOption = GiftConstants.TEN_DOLLARS_GIFT,
            selectionRowColors = SelectionRowDefaults.colors(
                unselectedTextColor = ScootersTheme.colorScheme.onSurfaceSecondary,
                selectedContainerColor = ScootersTheme.colorScheme.primary,
                unselectedBorderColor = ScootersTheme.colorScheme.surface,
                containerColor = ScootersTheme.colorScheme.surface,
            ),
        )
    }
}
