/*
 * Draws a Material 3 medium top app bar whose title shrinks and crossfades as the bar collapses
 * under a scroll behavior. The same title string is stacked twice in one box. A large
 * display-style copy fades and shrinks to nothing over the first half of the collapse. A
 * title-large copy grows and fades in over the second half. An optional navigation button state
 * adds an icon button and changes the small title's padding, and a preview renders the bar with
 * and without that button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.addModifierIfNotNull

@Composable
fun ExpansiveTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationButtonState: AppBarButtonState? = null,
    showDropShadow: Boolean = true,
    scrollBehavior: TopAppBarScrollBehavior? = null
) {

    // Without a scroll behavior the fraction stays 0, so only the large title is visible, while
    // the small one keeps alpha 0 and font size 0.sp.
    val collapsedFraction = scrollBehavior?.state?.collapsedFraction ?: 0f
    // The large title's alpha falls twice as fast as the collapse and reaches 0 at halfway:
    // fraction 0.25 gives 0.5, and anything from 0.5 up gives 0.
    val standardTitleAlpha = 1 - (collapsedFraction * 2).coerceAtMost(1f)
    // The small title's alpha stays 0 until halfway, then rises: 0.75 gives 0.5 and 1 gives 1, so
    // the two titles are never both partly visible.
    val expandedTitleAlpha = ((collapsedFraction - .5f) * 2).coerceIn(0f, 1f)

    val displayMediumTextStyle = ScootersTheme.typography.displayMediumRegular
    val titleLargeTextStyle = ScootersTheme.typography.titleLargeRegular

    val standardTitleFontSize = displayMediumTextStyle.fontSize
    val expandedTitleFontSize = 0.sp

    val titleLargeFontSize = 0.sp
    val titleLargeFontEndSize = titleLargeTextStyle.fontSize

    // Font sizes follow the same curves as the alphas. At fraction 0.25 the large title is at half
    // its display size, and at 0.75 the small title is at half its title-large size.
    val standardTitleLerpNumber = lerp(standardTitleFontSize, expandedTitleFontSize, (collapsedFraction * 2).coerceAtMost(1f))
    val titleLargeLerpNumber = lerp(titleLargeFontSize, titleLargeFontEndSize, expandedTitleAlpha)

    val colors = TopAppBarDefaults.mediumTopAppBarColors(
        containerColor = ScootersTheme.colorScheme.surface
    )

    MediumTopAppBar(
        modifier = modifier.addModifierIf(
            showDropShadow
        ) {
            // The zIndex of 1 places the bar above its siblings, so the shadow draws over the
            // content below it.
            Modifier.zIndex(1f).shadow(4.dp)
        },
        title = {
            Box(contentAlignment = Alignment.TopStart) {
                Text(
                    modifier = Modifier
                        .alpha(standardTitleAlpha)
                        .padding(start = 8.dp, end = 16.dp)
                        .testTag(ComposeTestTags.ExpansiveTopAppBar.Text.EXPANDED_TITLE.identifier),
                    text = title,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = displayMediumTextStyle.copy(fontSize = standardTitleLerpNumber),
                    overflow = TextOverflow.Ellipsis
                )
                // With a navigation button, the start padding is 0 dp and the end padding 8 dp.
                // Without one they are 8 dp and 16 dp.
                Text(
                    modifier = Modifier
                        .alpha(expandedTitleAlpha)
                        .testTag(ComposeTestTags.ExpansiveTopAppBar.Text.COLLAPSED_TITLE.identifier)
                        .padding(
                            start = navigationButtonState?.let { 0 }?.dp ?: 8.dp,
                            end = navigationButtonState?.let { 8 }?.dp ?: 16.dp
                        ),
                    text = title,
                    color = ScootersTheme.colorScheme.onSurface,
                    style = titleLargeTextStyle.copy(fontSize = titleLargeLerpNumber),
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        navigationIcon = {
            navigationButtonState?.apply {
                // Nothing is drawn when the state is null. The tag-to-modifier lambda is
                // remembered, so the same instance is passed on each recomposition.
                IconButton(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(48.dp)
                        .addModifierIfNotNull(testTag, remember { { tag: String -> Modifier.testTag(tag) } }),
                    onClick = onClick
                ) {
                    Icon(icon, contentDescription)
                }
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

@Composable
private fun ExpansiveTopAppBarPreview(@PreviewParameter(BooleanPreviewParameterProvider::class) showNavigationButton: Boolean) {
    ScootersTheme {
        Column(
            modifier = Modifier.padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ExpansiveTopAppBar(
                title = "My Badges",
                navigationButtonState = showNavigationButton.takeIf { it }?.let {
                    // takeIf turns false into null, so the false preview has no button. The
                    // remembered empty lambda serves as a click handler that does nothing.
                    AppBarButtonStateDefaults.backButtonState(remember { {} })
                }
            )
        }
    }
}
