// Stand-in for jeziellago compose-markdown's MarkdownText (com.github.jeziellago:compose-markdown, not
// served here): renders through the served com.mikepenz multiplatform markdown renderer.
package dev.jeziellago.compose.markdowntext

import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    @FontRes fontResource: Int? = null,
) {
    val textStyle = if (fontResource != null) style.copy(fontFamily = FontFamily(Font(fontResource))) else style
    // Only body and list text take this style; headings keep theme sizes, unlike the library's
    // Markwon TextView.
    Markdown(
        content = markdown,
        colors = if (style.color.isSpecified) markdownColor(text = style.color) else markdownColor(),
        typography = markdownTypography(
            text = textStyle,
            paragraph = textStyle,
            ordered = textStyle,
            bullet = textStyle,
            list = textStyle,
        ),
        modifier = modifier,
    )
}
