/*
 * Builds a themed modal dialog from a title, an optional scrolling description and one or two
 * full-width buttons, plus an error variant that fills those slots from ErrorMessageDetails or
 * string-resource fallbacks. ErrorDialog hands everything to CustomDialog and routes both its
 * button and any dismissal to the same callback. The app theme only changes button colours; the
 * card and text colours come from ScootersTheme, which the previews wrap around the dialogs. Test
 * tags on the title, description and each button let UI tests find every element.
 */
package com.melvilor.ui.common.composables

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
import com.melvilor.models.AppTheme
import com.melvilor.models.ErrorMessageDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.isCandyLandTheme

/**
 * Shows the secondary button only when secondaryButtonText is neither null nor blank, so passing
 * onSecondaryButtonClick alone adds nothing. The dialog stays on screen while this composable is
 * in composition, so the callbacks must change caller state to close it.
 */
@Composable
fun CustomDialog(
    appTheme: AppTheme,
    titleText: String,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    descriptionText: String? = null,
    secondaryButtonText: String? = null,
    isDialogCancelable: Boolean = true,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    // When isDialogCancelable is false, back presses and taps outside no longer call
    // onDismissRequest, so only the button callbacks can lead the caller to close the dialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isDialogCancelable,
            dismissOnClickOutside = isDialogCancelable,
        ),
    ) {
        ElevatedCard(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.elevatedCardColors().copy(
                containerColor = ScootersTheme.colorScheme.surface,
                contentColor = ScootersTheme.colorScheme.onSurfaceSecondary,
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = titleText,
                    modifier = Modifier.testTag(
                        tag = ComposeTestTags.CustomDialog.Text.TITLE.identifier,
                    ),
                    color = ScootersTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = ScootersTheme.typography.headlineMediumBold,
                )

                // isNullOrBlank treats null, "" and "   " alike and skips both the spacer and the
                // description, leaving the title 24 dp above the buttons. The check also
                // smart-casts descriptionText to a non-null String for the Text below.
                if (!descriptionText.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // heightIn comes before verticalScroll, so the scroll area is capped at
                    // Dimensions.customDialogDetailHeight. Longer text scrolls inside that cap
                    // instead of pushing the buttons out of the card.
                    Column(
                        modifier = Modifier
                            .heightIn(
                                max = Dimensions.customDialogDetailHeight,
                            )
                            .verticalScroll(state = rememberScrollState()),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(
                            text = descriptionText,
                            modifier = Modifier.testTag(
                                tag = ComposeTestTags.CustomDialog.Text.DESCRIPTION.identifier,
                            ),
                            color = ScootersTheme.colorScheme.onSurfaceSecondary,
                            textAlign = TextAlign.Center,
                            style = ScootersTheme.typography.bodyMediumRegular,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                if (!secondaryButtonText.isNullOrBlank()) {
                    // The lambda calls onSecondaryButtonClick with ?., so a null callback gives a
                    // button whose click does nothing.
                    SecondaryButton(
                        onClick = { onSecondaryButtonClick?.invoke() },
                        text = secondaryButtonText,
                        modifier = Modifier
                            .testTag(ComposeTestTags.CustomDialog.Button.SECONDARY.identifier)
                            .fillMaxWidth(),
                        colors = SecondaryButtonDefaults.colors(
                            containerColor = ScootersTheme.colorScheme.onPrimary,
                            contentColor = if (appTheme.isCandyLandTheme()) {
                                ScootersTheme.colorScheme.textTertiary
                            } else {
                                ScootersTheme.colorScheme.onSecondaryContainer
                            },
                            borderColor = if (appTheme.isCandyLandTheme()) {
                                ScootersTheme.colorScheme.outlinePrimary
                            } else {
                                ScootersTheme.colorScheme.secondaryVariant
                            },
                        ),
                    )

                    // The 10 dp gap sits inside the if, so a dialog with only the primary button
                    // has no extra space above it.
                    Spacer(modifier = Modifier.height(10.dp))
                }

                PrimaryButton(
                    onClick = onPrimaryButtonClick,
                    text = primaryButtonText,
                    modifier = Modifier
                        .testTag(ComposeTestTags.CustomDialog.Button.PRIMARY.identifier)
                        .fillMaxWidth(),
                    colors = PrimaryButtonDefaults.colors(
                        if (appTheme.isCandyLandTheme()) {
                            SolidColor(ScootersTheme.colorScheme.buttonBackgroundPrimary)
                        } else {
                            SolidColor(ScootersTheme.colorScheme.onSecondaryContainer)
                        },
                    ),
                )
            }
        }
    }
}

/**
 * The title and description fall back to the uh_oh and generic_error_description strings only when
 * the lookup on dialogDetails gives null. A non-null but blank details string skips that fallback,
 * and CustomDialog then hides the description.
 */
@Composable
fun ErrorDialog(
    appTheme: AppTheme,
    onPrimaryButtonClickOrDismiss: () -> Unit,
    dialogDetails: ErrorMessageDetails? = null,
    isDialogCancelable: Boolean = true,
) {
    // The same callback serves as both the Okay click and onDismissRequest, so while the dialog is
    // cancelable, a back press or an outside tap acts like Okay. No secondary button text is
    // passed, so only Okay is shown.
    CustomDialog(
        appTheme = appTheme,
        titleText = dialogDetails?.title ?: stringResource(R.string.uh_oh),
        descriptionText = dialogDetails?.details
            ?: stringResource(R.string.generic_error_description),
        primaryButtonText = stringResource(R.string.okay),
        onPrimaryButtonClick = onPrimaryButtonClickOrDismiss,
        onDismissRequest = onPrimaryButtonClickOrDismiss,
        isDialogCancelable = isDialogCancelable,
    )
}

/**
 * Shows a dialog with only the primary button and one that adds a Cancel button, in light and dark
 * modes. The empty callbacks mean the previews never close.
 */
@Suppress("UnusedPrivateMember")
@Composable
@PreviewLightDark
private fun CustomDialogPreview() {
    ScootersTheme {
        CustomDialog(
            appTheme = AppTheme.DEFAULT,
            titleText = "Title",
            descriptionText = "Description",
            primaryButtonText = "OK",
            onDismissRequest = { },
            onPrimaryButtonClick = { },
        )

        CustomDialog(
            appTheme = AppTheme.DEFAULT,
            titleText = "Title",
            descriptionText = "Description",
            primaryButtonText = "OK",
            secondaryButtonText = "Cancel",
            onDismissRequest = { },
            onPrimaryButtonClick = { },
        )
    }
}

/**
 * Passes no dialogDetails, so the preview shows the fallback title and description strings.
 */
@Suppress("UnusedPrivateMember")
@Composable
@PreviewLightDark
private fun ErrorDialogPreview() {
    ScootersTheme {
        ErrorDialog(
            appTheme = AppTheme.DEFAULT,
            onPrimaryButtonClickOrDismiss = { },
        )
    }
}
