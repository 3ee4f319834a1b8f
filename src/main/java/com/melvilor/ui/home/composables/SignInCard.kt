/*
 * Renders a sign-in promotion card: a gradient row with a message and a small button on the left
 * and a faded, tilted image on the right. It holds no state; the click callback goes straight to
 * the button, and the caller's modifier is only extended with full width.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SignInCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the card gets the caller's modifier, while the inner layouts build fresh modifiers, so
    // outside padding or sizing is not applied twice.
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp)
    ) {
        // A linearGradient given no offsets runs diagonally from the row's top-left to its
        // bottom-right corner, using two fixed colors rather than theme colors.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF2E0F04),
                            Color(0xFF750F1D)
                        )
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the width left after the fixed 10dp spacer 67:33 with the image;
            // e.g. a 310dp row leaves 300dp, giving about 201dp here and 99dp to the image. End
            // padding is zero because the spacer supplies that gap.
            Column(
                modifier = Modifier
                    .weight(0.67f)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(id = R.string.sign_up_earn_smiles_every_order),
                    color = ScootersTheme.colorScheme.onPrimary,
                    style = ScootersTheme.typography.headlineSmallRegular
                )

                Spacer(modifier = Modifier.height(12.dp))

                PrimaryButton(
                    onClick = onClick,
                    text = stringResource(id = R.string.sign_in),
                    size = ButtonSize.SMALL,
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // This image is decorative, so a null contentDescription keeps it out of
            // accessibility. aspectRatio(1f) makes its height equal its weighted width, and the
            // offset and rotation move the drawing without changing the space it takes.
            Image(
                painter = painterResource(id = R.drawable.reward_ribbon_star),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.33f)
                    .aspectRatio(1f)
                    .offset(x = 6.dp, y = 0.dp)
                    .rotate(-30.0f),
                alpha = 0.2f
            )

        }
    }
}

/**
 * The theme wrapper is needed because the card's text color and typography are read from
 * ScootersTheme.
 */
@Preview
@Composable
private fun SignInCardPreview() {
    ScootersTheme {
        SignInCard(
            onClick = {  }
        )
    }
}
