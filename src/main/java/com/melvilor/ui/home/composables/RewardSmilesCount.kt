/*
 * Renders a tappable pill showing the user's smile balance as a pluralized, formatted count
 * followed by a right arrow. All colors come from the loyalty theming details and color scheme
 * supplied by ScootersTheme. The applied app theme from LocalAppliedAppTheme chooses the
 * background and the text and icon color. Both previews wrap the pill in ScootersTheme, with
 * theming details supplied by the preview provider.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.utils.format
import com.melvilor.utils.toColor

@Composable
fun RewardSmilesCount(
    availableSmiles: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val currentTheme = LocalAppliedAppTheme.current
    // Under DEFAULT the pill is filled with the level's textSecondary color. Any other applied
    // theme uses secondary instead.
    val backgroundColor = when (currentTheme) {
        AppTheme.DEFAULT -> ScootersTheme.loyaltyLevelThemingDetails.textSecondary.toColor()
        else -> ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
    }

    // The background comes before clickable, so the ripple draws over the rounded fill. The
    // padding comes after clickable, so the padded area is also tappable. The start inset is 10.dp
    // and the other three sides are 5.dp.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(70.dp))
            .clickable(onClick = onClick)
            .padding(
                start = 10.dp,
                top = 5.dp,
                end = 5.dp,
                bottom = 5.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The raw count selects the plural form, while the template is filled with the string from
        // format(). For 100, the plural category for 100 is used and that string replaces the
        // placeholder.
        Text(
            text = pluralStringResource(
                id = R.plurals.smiles_count_format,
                count = availableSmiles,
                formatArgs = arrayOf(availableSmiles.format())
            ),
            style = ScootersTheme.typography.headlineSmallRegular,
            color = when {
                // Only the pairing of the DEFAULT theme with the RIDE_OR_DIE level switches to the
                // scheme's onPrimary. Every other combination uses the level's textPrimary.
                currentTheme == AppTheme.DEFAULT && ScootersTheme.loyaltyLevelThemingDetails.currentLevel == LoyaltyLevel.RIDE_OR_DIE -> ScootersTheme.colorScheme.onPrimary
                else -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
            }
        )

        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            tint = when {
                // This repeats the text's condition so the arrow always matches the label color.
                currentTheme == AppTheme.DEFAULT && ScootersTheme.loyaltyLevelThemingDetails.currentLevel == LoyaltyLevel.RIDE_OR_DIE -> ScootersTheme.colorScheme.onPrimary
                else -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
            },
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun RewardSmilesCountDefaultThemePreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails
) {
    ScootersTheme(
        loyaltyLevelThemingDetails = loyaltyLevelThemingDetails
    ) {
        // No appliedAppTheme is passed, so this preview uses whatever default ScootersTheme
        // supplies.
        RewardSmilesCount(availableSmiles = 100, onClick = {})
    }
}

@Preview
@Composable
private fun RewardSmilesCountHolidayThemePreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails
) {
    // The DEFAULT theme is set explicitly, which exercises the textSecondary background branch and
    // the RIDE_OR_DIE onPrimary case.
    ScootersTheme(
        appliedAppTheme = AppTheme.DEFAULT,
        loyaltyLevelThemingDetails = loyaltyLevelThemingDetails
    ) {
        RewardSmilesCount(availableSmiles = 100, onClick = {})
    }
}
