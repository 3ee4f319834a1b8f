/*
 * Renders the app version and an attributions label as one line of text holding two clickable link
 * spans. A tap on the attributions span calls its callback at once. Taps on the version span are
 * counted, and the version callback fires only on a run of three quick taps. The tap count and the
 * last tap time live in remembered state that the click lambda reads and writes.
 */
package com.melvilor.ui.settings.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.appendSpace
import com.melvilor.utils.getClientAppVersionString

@Composable
fun VersionAndAttributions(
    onVersionClick: () -> Unit,
    onAttributionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val textStyle = ScootersTheme.typography.bodyMediumRegular.toSpanStyle()
    val attributionsText = stringResource(R.string.attributions_with_separator)
    var clickCount by remember { mutableIntStateOf(0) }
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // This remember has no keys, so the text is built once and keeps the style, label and
    // callbacks from the first composition. The lambda reads clickCount and lastClickTime through
    // their state delegates, so it sees their current values.
    val annotatedText = remember {
        buildAnnotatedString {
            withLink(
                LinkAnnotation.Clickable(
                    tag = "version",
                    styles = TextLinkStyles(style = textStyle),
                ) {
                    // Taps closer together than TRIPLE_CLICK_DELTA count towards opening the debug screen
                    val currentTime = System.currentTimeMillis()
                    // Taps at 0, 250 and 500 ms give counts 1, 2 and 3. A gap over 300 ms starts
                    // the count again at 1. The very first tap is compared with the initial 0L
                    // time, so it always counts as 1.
                    clickCount = if (currentTime - lastClickTime <= TRIPLE_CLICK_DELTA) clickCount + 1 else 1
                    if (clickCount == TAP_COUNT_TO_OPEN_DEBUG) {
                        onVersionClick()
                        // Resetting to 0 makes a fourth quick tap count as 1, so opening the
                        // screen again takes three more taps.
                        clickCount = 0
                    }
                    // This is set on every tap after the check, so each gap is measured from the
                    // previous tap and not from the first tap of the run.
                    lastClickTime = currentTime
                },
            ) {
                append(getClientAppVersionString())
            }
            // The space lies outside both link spans, so tapping it fires neither callback.
            appendSpace()
            withLink(
                LinkAnnotation.Clickable(
                    tag = "attributions",
                    styles = TextLinkStyles(style = textStyle),
                ) {
                    onAttributionsClick()
                },
            ) {
                append(attributionsText)
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier.testTag(ComposeTestTags.Settings.AppInfo.APP_VERSION_TEXT.identifier),
    )
}

@Composable
@Preview
private fun VersionAndAttributionsPreview() {
    ScootersTheme {
        VersionAndAttributions(
            onVersionClick = {},
            onAttributionsClick = {},
        )
    }
}

/**
 * Each tap must come no more than TRIPLE_CLICK_DELTA milliseconds after the one before it.
 */
private const val TAP_COUNT_TO_OPEN_DEBUG = 3
private const val TRIPLE_CLICK_DELTA = 300L
