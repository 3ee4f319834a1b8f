/*
 * Builds the scan screen shown to a user who is not signed in. It shows two matching elevated
 * cards, one for scan and pay and one for scan only. Each card has an icon, a title, a description
 * and a points-per-dollar badge, and a full-width sign-in button follows them. The whole column
 * scrolls vertically and is inset by 24 dp. Apart from the modifier, the only input is the sign-in
 * callback, which goes straight to the button, and the only state kept is the remembered scroll
 * position.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.scan.models.ScanTabType
import com.melvilor.utils.getPointsPerDollarTextResId

@Composable
fun ScanGuestContent(
    onGuestSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the 24 dp inset lies inside the scrolling content
    // and moves with it instead of staying fixed at the edge of the viewport.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
    ) {
        // Card content for the "scan and pay" option.
        ElevatedCard(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and read the title below instead.
                    Image(
                        modifier = Modifier.size(64.dp),
                        painter = painterResource(id = R.drawable.ic_scan_pay),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        stringResource(id = R.string.scan_and_pay),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.titleLargeBold,
                        color = ScootersTheme.colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        stringResource(id = R.string.link_payment_description),
                        textAlign = TextAlign.Center,
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        style = ScootersTheme.typography.bodyLargeRegular
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    // The badge text comes from the resource id that getPointsPerDollarTextResId
                    // picks for SCAN_AND_PAY. Modifier order matters here: clip then border draws
                    // a 1 dp rounded outline, and the padding after it insets the text 6 dp
                    // sideways and 3 dp vertically inside that outline. The gradient runs from
                    // Offset(0, infinity) to Offset(infinity, 0). Compose replaces infinite
                    // coordinates with the drawn size, so stop 0 sits at the bottom-left corner
                    // and stop 1 at the top-right corner.
                    Text(stringResource(ScanTabType.SCAN_AND_PAY.getPointsPerDollarTextResId()), modifier = Modifier.clip(RoundedCornerShape(4.dp)).border(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            Pair(0f, Color(0xFF750F1D)),
                            Pair(0.5f, Color(0xFFD92030)),
                            Pair(1f, Color(0xFFE29EE5)),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        ),
                        shape = RoundedCornerShape(4.dp)
                    ).padding(horizontal = 6.dp, vertical = 3.dp), color = ScootersTheme.colorScheme.onSurface, style = ScootersTheme.typography.bodySmallBold)
                }
            },
        )
        // The 10 dp gap between the two cards is smaller than the 24 dp gap that comes before the
        // sign-in button.
        Spacer(Modifier.height(10.dp))
        // Card content for the "scan only" option, with the same shape, colors and elevation as
        // the first, so the two cards match.
        ElevatedCard(
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
            content = {
                Column(
                    modifier = Modifier.padding(horizontal = 36.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        modifier = Modifier.size(64.dp),
                        painter = painterResource(id = R.drawable.ic_qr_code),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // colorScheme, colorScheme2 and colorScheme3 all read the same
                    // ScootersTheme.colorScheme, so the text colors in this card match those in
                    // the first card.
                    val colorScheme = ScootersTheme.colorScheme
                    Text(
                        stringResource(id = R.string.scan_only),
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.titleLargeBold,
                        color = colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val colorScheme2 = ScootersTheme.colorScheme
                    Text(
                        stringResource(id = R.string.scan_only_guest),
                        textAlign = TextAlign.Center,
                        color = colorScheme2.onSurfaceSecondary,
                        style = ScootersTheme.typography.bodyLargeRegular
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    val colorScheme3 = ScootersTheme.colorScheme
                    // The badge uses the same clip, border and padding layout as the first card.
                    // Its resource id is looked up for SCAN_ONLY, and its border uses a
                    // left-to-right horizontalGradient built from theme colors, with secondary
                    // held from the midpoint to the right edge.
                    Text(stringResource(ScanTabType.SCAN_ONLY.getPointsPerDollarTextResId()), modifier = Modifier.clip(RoundedCornerShape(4.dp)).border(
                        width = 1.dp,
                        brush = Brush.horizontalGradient(
                            Pair(0f, ScootersTheme.colorScheme.onSecondaryContainer),
                            Pair(0.5f, ScootersTheme.colorScheme.secondary),
                            Pair(1f, ScootersTheme.colorScheme.secondary)
                        ),
                        shape = RoundedCornerShape(4.dp)
                    ).padding(horizontal = 6.dp, vertical = 3.dp), color = colorScheme3.onSurface, style = ScootersTheme.typography.bodySmallBold)
                }
            },
        )
        Spacer(Modifier.height(24.dp))
        // The callback is passed on unchanged, so a tap on this button is the only way this
        // content reports a sign-in request. The test tag lets UI tests find the button.
        PrimaryButton(
            onGuestSignInClick,
            stringResource(R.string.sign_in_to_earn_smiles),
            Modifier.fillMaxWidth().testTag(ComposeTestTags.Scan.Button.SIGN_IN.identifier),
        )
    }
}

@PreviewWithBackground
@Composable
private fun ScanGuestContentPreview() {
    // Renders the guest content with a no-op callback, since a tap has nothing to do in a preview.
    ScanGuestContent(onGuestSignInClick = {})
}
