/*
 * Draws the top header of the Candy Land home screen: a background image chosen from the current
 * app theme sits over a color arc, and both are clipped with bottom arc shapes. A column over the
 * image shows the logo, a spin-the-wheel button and two count labels. The composable holds no
 * state. It shows the counts it is given and passes button clicks to the caller's callback.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.ImageBox
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.utils.getHeaderBackgroundImage

/**
 * Stateless. Both counts only set the numbers and plural wording shown, and a click on the spin
 * button just calls onSpinWheelClick.
 */
@Composable
fun CandyLandHomeHeader(
    currentAppTheme: AppTheme,
    onSpinWheelClick: () -> Unit,
    sweepstakesEntryCount: Int,
    wheelSpinCount: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Declared first, so it is drawn behind the image. It uses the same 0.9350649
        // width-to-height ratio as the image, so on a 360dp-wide screen each layer is about 385dp
        // tall.
        ColorArc(
            modifier = Modifier
                .aspectRatio(0.9350649f)
                .clip(bottomArcShape(68.dp))
                .align(Alignment.BottomCenter),
        )
        // The 20dp bottom padding is applied before the clip, so the image and its 78dp arc end
        // above the bottom of the color arc. That leaves a curved band of the color arc showing
        // below the image.
        ImageBox(
            image = currentAppTheme.getHeaderBackgroundImage(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
                .clip(bottomArcShape(78.dp)),
            aspectRatio = 0.9350649f,
            contentAlignment = Alignment.Center,
            contentPadding = PaddingValues(
                start = Dimensions.contentMarginHorizontalDefault,
                top = 42.dp,
                end = Dimensions.contentMarginHorizontalDefault,
                bottom = 42.dp,
            ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo takes 84% of the column's width, for example about 252dp when 300dp
                // remains inside the horizontal content margins.
                Image(
                    painter = painterResource(R.drawable.candy_land_logo_stacked),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.84f)
                        .testTag(ComposeTestTags.CandyLand.Image.CANDY_LAND_LOGO.identifier),
                )
                Spacer(Modifier.height(20.dp))
                // The label is fetched from resources and then uppercased with Kotlin's
                // uppercase(), so translations are converted at display time.
                PrimaryButton(
                    onClick = onSpinWheelClick,
                    text = stringResource(R.string.spin_the_wheel).uppercase(),
                    size = ButtonSize.MEDIUM,
                    modifier = Modifier
                        .testTag(ComposeTestTags.CandyLand.Button.HOME_SPIN_WHEEL_BUTTON.identifier),
                )
                Spacer(Modifier.height(16.dp))
                // The count is passed to pluralStringResource twice. The count parameter picks the
                // plural form, for example singular for 1, and the trailing argument fills the
                // number into the format string.
                QuantityLabel(
                    icon = painterResource(R.drawable.ic_tickets),
                    quantity = sweepstakesEntryCount,
                    text = pluralStringResource(
                        id = R.plurals.sweepstakes_entries,
                        count = sweepstakesEntryCount,
                        sweepstakesEntryCount,
                    ),
                    modifier = Modifier
                        .testTag(ComposeTestTags.CandyLand.Text.HOME_SWEEPSTAKES_ENTRIES.identifier),
                )
                Spacer(Modifier.height(10.dp))
                // Same pattern as the entries label. The test tag lets UI tests find this label on
                // its own.
                QuantityLabel(
                    icon = painterResource(R.drawable.ic_candy_land_wheel),
                    quantity = wheelSpinCount,
                    text = pluralStringResource(
                        id = R.plurals.wheel_spins,
                        count = wheelSpinCount,
                        wheelSpinCount,
                    ),
                    modifier = Modifier
                        .testTag(ComposeTestTags.CandyLand.Text.HOME_WHEEL_SPINS.identifier),
                )
            }
        }
    }
}

/**
 * Sample values of 8 entries and 10 spins show the plural wording in the design preview.
 */
@Preview
@Composable
private fun CandyLandHomeHeaderPreview() {
    ScootersTheme {
        CandyLandHomeHeader(
            currentAppTheme = AppTheme.CANDY_LAND_DEFAULT,
            onSpinWheelClick = {},
            sweepstakesEntryCount = 8,
            wheelSpinCount = 10,
        )
    }
}
