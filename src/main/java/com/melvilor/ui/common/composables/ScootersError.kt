/*
 * Shows a full-screen error state: a decorative icon, a title with an optional description, a
 * retry button and an optional cancel button, all stacked and centred. The title and description
 * sit in an inner column so they are focused and announced as one item. The retry button changes
 * its label and stops taking clicks while `buttonEnabled` is false. A preview renders the screen
 * for each set of values from a parameter provider.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingVertical

/**
 * Generic screen for use when an error occurs. The title and description are
 * grouped into a single focusable, merged semantics node.
 */
@Composable
fun ScootersError(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter = painterResource(R.drawable.ic_error_retry),
    iconTint: Color = ScootersTheme.colorScheme.onSurfaceSecondary,
    title: String = stringResource(R.string.uh_oh),
    description: String? = stringResource(R.string.request_error_description),
    buttonText: String = stringResource(R.string.reload),
    buttonEnabled: Boolean = true,
    buttonDisabledText: String = stringResource(R.string.loading),
    onCancelClick: (() -> Unit)? = null
) {
    // The content fills the screen, stays clear of vertical system insets, and then gets the
    // theme's horizontal margin on all four sides, because `padding` is given a single value.
    Column(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingPaddingVertical()
            .padding(ScootersTheme.dimensions.contentMarginHorizontalDefault),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description hides the icon from accessibility services, since the title
        // already says what happened.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = iconTint
        )

        Spacer(Modifier.height(24.dp))

        // Both `focusable` and `mergeDescendants` are needed: without them, a screen reader treats
        // the title and description as separate items.
        Column(
            modifier = Modifier
                .focusable()
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = ScootersTheme.colorScheme.onBackground,
                style = ScootersTheme.typography.headlineMediumBold,
                textAlign = TextAlign.Center
            )

            // The spacer sits inside the null check, so a missing description leaves no 8dp gap
            // under the title.
            if (description != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = description,
                    color = ScootersTheme.colorScheme.onSurfaceSecondary,
                    style = ScootersTheme.typography.bodyLargeRegular,
                    textAlign = TextAlign.Center
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        // When `buttonEnabled` is false, for example during a retry, the button shows
        // `buttonDisabledText` and ignores clicks.
        SecondaryButton(
            onClick = onButtonClick,
            text = if (buttonEnabled) buttonText else buttonDisabledText,
            enabled = buttonEnabled
        )

        // The 12dp spacer is inside the check, so no gap is added when there is no cancel
        // callback.
        if (onCancelClick != null) {
            Spacer(Modifier.height(12.dp))

            // Muted content and border colours set the cancel action apart from the retry button
            // above it.
            SecondaryButton(
                onClick = onCancelClick,
                text = stringResource(R.string.cancel),
                colors = SecondaryButtonDefaults.colors(
                    contentColor = ScootersTheme.colorScheme.onSurfaceSecondary,
                    borderColor = ScootersTheme.colorScheme.outlineVariant
                )
            )
        }
    }
}

/**
 * The icon, its tint and the button texts keep their resource defaults, so only the title,
 * description, enabled state and cancel callback change between previews.
 */
@ThemePreviews
@Composable
private fun ScootersErrorPreview(
    @PreviewParameter(ScootersErrorPreviewProvider::class) values: ScootersErrorPreviewValues
) {
    ScootersTheme {
        ScootersError(
            onButtonClick = {},
            title = values.title,
            description = values.description,
            buttonEnabled = values.buttonEnabled,
            onCancelClick = values.onCancelClick,
        )
    }
}
