// Stand-in for the Material 3 layer of the mikepenz markdown renderer (multiplatform-markdown-renderer-m3): the
// served m3 0.39.1 needs Compose runtime 1.9 while the app runs on Compose 1.8, and no older m3 is served. It
// hands the text to the served base renderer 0.35.0 with colours and styles taken from the Material 3 theme.
package com.mikepenz.markdown.m3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownAnnotator

@Composable
fun Markdown(
    content: String,
    modifier: Modifier = Modifier,
    colors: MarkdownColors = markdownColor(),
    typography: MarkdownTypography = markdownTypography(),
    annotator: MarkdownAnnotator = markdownAnnotator(),
) = com.mikepenz.markdown.compose.Markdown(
    content = content,
    colors = colors,
    typography = typography,
    modifier = modifier,
    annotator = annotator,
)

@Composable
fun markdownColor(text: Color = MaterialTheme.colorScheme.onBackground): MarkdownColors = DefaultMarkdownColors(
    text = text,
    codeText = text,
    inlineCodeText = text,
    linkText = text,
    codeBackground = MaterialTheme.colorScheme.surfaceVariant,
    inlineCodeBackground = MaterialTheme.colorScheme.surfaceVariant,
    dividerColor = MaterialTheme.colorScheme.outlineVariant,
    tableText = text,
    tableBackground = MaterialTheme.colorScheme.surfaceVariant,
)

/**
 * Code and inline code keep the plain body font here, and quotes are not italic, unlike the
 * library's m3 defaults, which give code a monospace family and quotes italics.
 */
@Composable
fun markdownTypography(
    h1: TextStyle = MaterialTheme.typography.displayLarge,
    h2: TextStyle = MaterialTheme.typography.displayMedium,
    h3: TextStyle = MaterialTheme.typography.displaySmall,
    h4: TextStyle = MaterialTheme.typography.headlineMedium,
    h5: TextStyle = MaterialTheme.typography.headlineSmall,
    h6: TextStyle = MaterialTheme.typography.titleLarge,
    text: TextStyle = MaterialTheme.typography.bodyLarge,
    code: TextStyle = MaterialTheme.typography.bodyMedium,
    inlineCode: TextStyle = text,
    quote: TextStyle = MaterialTheme.typography.bodyMedium,
    paragraph: TextStyle = MaterialTheme.typography.bodyLarge,
    ordered: TextStyle = MaterialTheme.typography.bodyLarge,
    bullet: TextStyle = MaterialTheme.typography.bodyLarge,
    list: TextStyle = MaterialTheme.typography.bodyLarge,
    textLink: TextLinkStyles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
    table: TextStyle = text,
): MarkdownTypography = DefaultMarkdownTypography(
    h1 = h1, h2 = h2, h3 = h3, h4 = h4, h5 = h5, h6 = h6,
    text = text, code = code, inlineCode = inlineCode, quote = quote, paragraph = paragraph,
    ordered = ordered, bullet = bullet, list = list, link = text, textLink = textLink, table = table,
)
