/*
 * Shows a modal card with an optional title, an optional scrollable description and up to two
 * full-width buttons. CustomDialog hosts CustomDialogContent in a Compose Dialog window.
 * ErrorDialog feeds CustomDialog fallback strings and a single okay button. Each section is drawn
 * only when its text is non-blank. Spacers are added only between sections that are actually
 * present, so an empty section leaves no gap. The two previews render the bare content and the
 * error variant inside ScootersTheme.
 */
package com.melvilor.ui.common.composables.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.melvilor.R
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The isDialogCancelable flag sets both back-press and outside-tap dismissal. When it is false,
 * neither gesture calls onDismissRequest, and the dialog stays up as long as the caller keeps
 * composing it. The modifier is applied to the card, not to the dialog window.
 */
@Composable
fun CustomDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    titleText: String? = null,
    descriptionText: String? = null,
    primaryButtonText: String? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    isDialogCancelable: Boolean = true,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isDialogCancelable,
            dismissOnClickOutside = isDialogCancelable
        )
    ) {
        // The content never receives onDismissRequest, so the button handlers do not close the
        // dialog themselves. Closing after a click is left to the supplied callbacks.
        CustomDialogContent(
            modifier = modifier,
            titleText = titleText,
            descriptionText = descriptionText,
            primaryButtonText = primaryButtonText,
            onPrimaryButtonClick = onPrimaryButtonClick,
            secondaryButtonText = secondaryButtonText,
            onSecondaryButtonClick = onSecondaryButtonClick
        )
    }
}

/**
 * Renders the sections top to bottom: title, description, secondary button, then primary button. A
 * section is visible because of its text, not its callback.
 */
@Composable
fun CustomDialogContent(
    modifier: Modifier = Modifier,
    titleText: String? = null,
    descriptionText: String? = null,
    primaryButtonText: String? = null,
    onPrimaryButtonClick: (() -> Unit)? = null,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.elevatedCardColors(
            contentColor = ScootersTheme.colorScheme.onSurfaceSecondary
        )
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isNullOrBlank hides null, empty and whitespace-only titles alike, so a title of "  "
            // produces no Text and no following spacer.
            if (!titleText.isNullOrBlank()) {
                Text(
                    modifier = Modifier.testTag(ComposeTestTags.CustomDialog.Text.TITLE.identifier),
                    text = titleText,
                    color = ScootersTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.headlineMediumBold
                )
            }

            if (!descriptionText.isNullOrBlank()) {
                // The 16dp gap appears only when a title sits above. A description-only dialog
                // starts flush with the card's 24dp padding.
                if (!titleText.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(height = 16.dp))
                }

                // Long descriptions are capped at the theme's customDialogDetailHeight and scroll
                // inside that height. The title and buttons stay fixed in place.
                Column(
                    modifier = Modifier
                        .heightIn(max = ScootersTheme.dimensions.customDialogDetailHeight)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.testTag(ComposeTestTags.CustomDialog.Text.DESCRIPTION.identifier),
                        text = descriptionText,
                        color = ScootersTheme.colorScheme.onSurfaceSecondary,
                        textAlign = TextAlign.Center,
                        style = ScootersTheme.typography.bodyMediumRegular
                    )
                }
            }

            if (!secondaryButtonText.isNullOrBlank()) {
                // A 24dp gap separates the buttons from any text above. If both title and
                // description are blank, the secondary button starts at the top padding.
                if (!titleText.isNullOrBlank() || !descriptionText.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(height = 24.dp))
                }
                // A null onSecondaryButtonClick still shows the button whenever its text is
                // non-blank. Tapping it then does nothing.
                SecondaryButton(
                    text = secondaryButtonText,
                    onClick = { onSecondaryButtonClick?.invoke() },
                    modifier = Modifier
                        .testTag(ComposeTestTags.CustomDialog.Button.SECONDARY.identifier)
                        .fillMaxWidth(),
                    colors = SecondaryButtonDefaults.colors(
                        contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
                        borderColor = ScootersTheme.colorScheme.outlineSecondary
                    )
                )
            }

            if (!primaryButtonText.isNullOrBlank()) {
                // Tighter gap when stacked under the secondary button
                if (!secondaryButtonText.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(height = 10.dp))
                } else if (!titleText.isNullOrBlank() || !descriptionText.isNullOrBlank()) {
                    // With no secondary button, the primary gets the same 24dp text-to-button gap.
                    // For example, a title, a description and both buttons give gaps of 16, 24 and
                    // 10dp. A title and only the primary button give a single 24dp gap.
                    Spacer(modifier = Modifier.height(height = 24.dp))
                }
                // As with the secondary button, a null onPrimaryButtonClick leaves a visible
                // button that ignores taps.
                PrimaryButton(
                    text = primaryButtonText,
                    onClick = { onPrimaryButtonClick?.invoke() },
                    modifier = Modifier
                        .testTag(ComposeTestTags.CustomDialog.Button.PRIMARY.identifier)
                        .fillMaxWidth(),
                    colors = PrimaryButtonDefaults.colors(
                        containerBrush = SolidColor(ScootersTheme.colorScheme.onSecondaryContainer)
                    )
                )
            }
        }
    }
}

/**
 * Uses one callback for both the okay button and dismissal, so the caller handles both the same
 * way.
 */
@Composable
fun ErrorDialog(
    onPrimaryButtonClickOrDismiss: () -> Unit,
    dialogDetails: MessageDetails? = null,
    isDialogCancelable: Boolean = true,
) {
    // The elvis fallbacks apply only when dialogDetails is null or the field is null. An empty or
    // blank string passes through unchanged and is then hidden by CustomDialogContent rather than
    // replaced.
    CustomDialog(
        titleText = dialogDetails?.title ?: stringResource(id = R.string.uh_oh),
        descriptionText = dialogDetails?.description ?: stringResource(id = R.string.generic_error_description),
        primaryButtonText = stringResource(id = R.string.okay),
        onPrimaryButtonClick = onPrimaryButtonClickOrDismiss,
        onDismissRequest = onPrimaryButtonClickOrDismiss,
        isDialogCancelable = isDialogCancelable
    )
}

@PreviewLightDark
@Composable
private fun CustomDialogPreview() {
    ScootersTheme {
        CustomDialogContent(
            titleText = "Oops",
            primaryButtonText = "Confirm",
            secondaryButtonText = "Cancel",
            descriptionText = "You are about to permanently delete history from cloud. " +
                "This action cannot be undone. Please make sure.",
        )
    }
}

@PreviewLightDark
@Composable
private fun ErrorDialogPreview() {
    ScootersTheme {
        // Traced through the code: title null falls back to the uh_oh string. The description ""
        // is not null, so the generic description is not used, and its blankness hides it. The
        // preview therefore shows a title, a 24dp gap and the okay button.
        ErrorDialog(
            onPrimaryButtonClickOrDismiss = {},
            dialogDetails = MessageDetails(
                title = null,
                description = "",
            )
        )
    }
}
