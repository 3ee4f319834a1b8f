/*
 * Shows a rounded card with a centred message in which the contact-support phrase is underlined
 * and coloured. The message is one string resource split around that phrase, then rebuilt as an
 * annotated string. Tapping the text opens the given URL in a custom tab, and does nothing when
 * the URL is null.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeBodyMediumRegular
import com.melvilor.utils.launchCustomTab

@Composable
fun RewardsUnavailable(contactUsFormUrl: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val fullText = stringResource(R.string.rewards_unavailable_text)
    val actionText = stringResource(R.string.contact_support)
    // Splitting around the action text gives the text before it in parts[0] and the text after it
    // in parts[1]; for example "Need help? Contact support today" split on "Contact support" gives
    // "Need help? " and " today".
    val parts = fullText.split(actionText)
    val actionStyle = SpanStyle(
        color = ScootersTheme.colorScheme.onSecondaryContainer,
        textDecoration = TextDecoration.Underline,
    )
    val textWithAnnotations = buildAnnotatedString {
        // The base style stays open and covers the whole text
        pushStyle(SpanStyle(color = ScootersTheme.colorScheme.onBackgroundSecondary))
        append(parts[0])
        // The action text is tagged with itself as annotation tag and value
        pushStringAnnotation(actionText, actionText)
        withStyle(actionStyle) {
            append(actionText)
        }
        // Closes only the most recent push, the string annotation, so the annotation covers just
        // the action text and the base colour continues through parts[1].
        pop()
        append(parts[1])
    }

    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.backgroundVariant)
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on the URL and context so the lambda is rebuilt only when either one changes.
            val onClickCallback = remember(contactUsFormUrl, context) {
                {
                    if (contactUsFormUrl != null) {
                        context.launchCustomTab(contactUsFormUrl)
                    }
                }
            }
            // The click handler sits on the whole Text, so a tap anywhere in the message, not only
            // on the underlined phrase, runs the callback.
            Text(
                text = textWithAnnotations,
                style = figtreeBodyMediumRegular.copy(
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.clickable(onClick = onClickCallback),
            )
        }
    }
}

@Preview
@Composable
private fun RewardsUnavailablePreview() {
    ScootersTheme {
        // With a null URL, taps in the preview do nothing.
        RewardsUnavailable(
            contactUsFormUrl = null,
        )
    }
}
