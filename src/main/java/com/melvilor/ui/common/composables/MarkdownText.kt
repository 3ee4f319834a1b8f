/*
 * Renders a markdown string in the app theme: headings h1 to h6 take the theme's display and
 * headline styles, while body, code, quote, list and table elements all share the caller's style,
 * and every element gets the caller's color and alignment. Links instead use the theme's
 * onSecondaryContainer color with an underline. A custom annotator writes GFM dollar tokens back
 * out as a literal "$", so text such as the preview's 9.99 amount keeps its dollar sign. A preview
 * shows each supported element under the theme.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.markdownAnnotator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * A composable that displays a markdown text.
 *
 * @param text the markdown text to display
 * @param color the color of the text
 * @param style the base text style
 * @param modifier the modifier for the composable
 * @param textAlign the alignment of the text
 */
@Composable
fun MarkdownText(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Each element gets its own copy carrying the caller's color and textAlign, so one call
    // recolors and aligns the whole document; headings take size and weight from the theme rather
    // than from style.
    val typography =
        markdownTypography(
            h1 = ScootersTheme.typography.displayLargeRegular.copy(color = color, textAlign = textAlign),
            h2 = ScootersTheme.typography.displayMediumRegular.copy(color = color, textAlign = textAlign),
            h3 = ScootersTheme.typography.displaySmallRegular.copy(color = color, textAlign = textAlign),
            h4 = ScootersTheme.typography.headlineLargeRegular.copy(color = color, textAlign = textAlign),
            h5 = ScootersTheme.typography.headlineMediumRegular.copy(color = color, textAlign = textAlign),
            h6 = ScootersTheme.typography.headlineSmallRegular.copy(color = color, textAlign = textAlign),
            text = style.copy(color = color, textAlign = textAlign),
            code = style.copy(color = color, textAlign = textAlign),
            inlineCode = style.copy(color = color, textAlign = textAlign),
            quote = style.copy(color = color, textAlign = textAlign),
            paragraph = style.copy(color = color, textAlign = textAlign),
            ordered = style.copy(color = color, textAlign = textAlign),
            bullet = style.copy(color = color, textAlign = textAlign),
            list = style.copy(color = color, textAlign = textAlign),
            textLink = TextLinkStyles(
                style =
                    style.copy(
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                        textDecoration = TextDecoration.Underline,
                        textAlign = textAlign,
                    ).toSpanStyle(),
            ),
            table = style.copy(color = color, textAlign = textAlign),
        )

    Markdown(
        content = text,
        typography = typography,
        modifier = modifier,
        annotator =
            markdownAnnotator { _, child ->
                // Render GFM dollar tokens as a literal "$"
                if (child.type == GFMTokenTypes.DOLLAR) {
                    append("$")
                    // Returning true marks this child as handled here; false, returned for every
                    // other token type, lets the library annotate that node itself.
                    true
                } else {
                    false
                }
            },
    )
}

@Preview(showBackground = true)
@Composable
private fun MarkdownTextPreview() {
    // trimIndent strips the shared leading indentation so headings and list markers start at
    // column zero and parse as markdown; the ${"$"} template puts a literal dollar sign in the
    // text to exercise the DOLLAR handling.
    val markdownText = """
    # Header 1
    ## Header 2
    ### Header 3
    #### Header 4
    ##### Header 5
    ###### Header 6

    - Bullet point 1
    - Bullet point 2
    - Bullet point 3

    1. List item 1
    2. List item 2
    3. List item 3

    __Bold text__

    *Italic text*

    [Link](https://www.google.com)

    Dollar amount: ${"$"}9.99
    """.trimIndent()

    // MarkdownText reads ScootersTheme typography and colorScheme, so the preview must run inside
    // the theme.
    ScootersTheme {
        MarkdownText(
            text = markdownText,
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.bodyMediumRegular,
        )
    }
}
