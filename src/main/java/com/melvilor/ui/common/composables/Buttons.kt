/*
 * Material 3 buttons for Compose that share one size table: SMALL, MEDIUM and LARGE each map to a
 * text size, a line height and horizontal and vertical padding. PrimaryButton and TwoTextsButton
 * give the Material Button a transparent container and no padding of their own. Inside it, a
 * full-size Box paints colors.containerBrush only while enabled, and the padding is applied inside
 * that Box so the brush reaches the button's edges. SecondaryButton instead relies on the Button's
 * own solid colors, border and padding. The text TextButton overload delegates to the slot
 * overload, and the previews render each variant, including the View-based buttons through
 * AndroidView.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeFont
import com.melvilor.ui.common.getTwoTextsButtonTags
import com.melvilor.utils.addModifierIf

/**
 * Pill-shaped filled button whose background is a brush, so it can take a gradient. It can show an
 * optional leading icon before the label. When disabled, the brush is dropped and the Button's
 * disabledContainerColor shows instead.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    startingIconId: Painter? = null,
    paddingValues: PaddingValues? = null,
    size: ButtonSize = ButtonSize.LARGE,
    colors: PrimaryButtonColors = PrimaryButtonDefaults.colors(),
    contentDescription: String = text,
) {
    // Size table shared by all three sized buttons; for example, MEDIUM resolves to 18 sp text on
    // a 22 sp line with 32 dp by 14 dp padding.
    val textSize = when (size) {
        ButtonSize.SMALL -> 16.sp
        ButtonSize.MEDIUM -> 18.sp
        ButtonSize.LARGE -> 20.sp
    }
    val lineHeight = when (size) {
        ButtonSize.SMALL -> 21.sp
        ButtonSize.MEDIUM -> 22.sp
        ButtonSize.LARGE -> 25.sp
    }
    val horizontalPadding = when (size) {
        ButtonSize.SMALL -> 24.dp
        ButtonSize.MEDIUM -> 32.dp
        ButtonSize.LARGE -> 40.dp
    }
    val verticalPadding = when (size) {
        ButtonSize.SMALL -> 10.dp
        ButtonSize.MEDIUM -> 14.dp
        ButtonSize.LARGE -> 15.dp
    }
    // A caller-supplied paddingValues replaces both size-derived paddings entirely; the two are
    // not merged.
    val contentPadding = paddingValues ?: PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)

    // The container is transparent so the brush Box below is what shows. contentPadding is empty
    // so that Box can fill the shape edge to edge. IntrinsicSize.Max on both axes sizes the button
    // to its content's intrinsic size, so the inner fillMaxSize fills that size instead of all
    // incoming constraints.
    Button(
        onClick = onClick,
        modifier = modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Max),
        enabled = enabled,
        shape = RoundedCornerShape(size = 90.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 3.dp,
        ),
        contentPadding = PaddingValues()
    ) {
        // The brush background is only drawn while the button is enabled
        Box(
            modifier = Modifier
                .fillMaxSize()
                .addModifierIf(enabled) { Modifier.background(brush = colors.containerBrush) },
            contentAlignment = Alignment.Center,
        ) {
            // Padding goes here, inside the brush Box, so the padded area is painted too; padding
            // on the Button would leave it unpainted.
            Row(
                modifier = Modifier.padding(contentPadding).fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, since the label already carries the description. It has
                // no explicit tint, so it takes the content color that Button provides.
                startingIconId?.let { icon ->
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(22.dp),
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.semantics {
                        // The description defaults to the visible text, so callers override it
                        // only when screen readers should hear something different.
                        this.contentDescription = contentDescription
                    },
                    fontSize = textSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = figtreeFont,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                )
            }
        }
    }
}

/**
 * Outlined variant with a solid container color and a 1 dp border, using the same size table as
 * PrimaryButton. The shape and font weight can be overridden, but the padding comes only from
 * size.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.SemiBold,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(size = 90.dp),
    size: ButtonSize = ButtonSize.LARGE,
    colors: SecondaryButtonColors = SecondaryButtonDefaults.colors(),
    startingIconId: Painter? = null,
    contentDescription: String = text,
) {
    val textSize = when (size) {
        ButtonSize.SMALL -> 16.sp
        ButtonSize.MEDIUM -> 18.sp
        ButtonSize.LARGE -> 20.sp
    }
    val lineHeight = when (size) {
        ButtonSize.SMALL -> 21.sp
        ButtonSize.MEDIUM -> 22.sp
        ButtonSize.LARGE -> 25.sp
    }
    val horizontalPadding = when (size) {
        ButtonSize.SMALL -> 24.dp
        ButtonSize.MEDIUM -> 32.dp
        ButtonSize.LARGE -> 40.dp
    }
    val verticalPadding = when (size) {
        ButtonSize.SMALL -> 10.dp
        ButtonSize.MEDIUM -> 14.dp
        ButtonSize.LARGE -> 15.dp
    }
    // No brush layer is used here, so the padding can go straight to Button's contentPadding. The
    // border swaps to disabledBorderColor whenever enabled is false.
    Button(
        onClick = onClick,
        modifier = modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Max),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        border = BorderStroke(
            1.dp,
            if (enabled) colors.borderColor else colors.disabledBorderColor,
        ),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
    ) {
        // Kept for the same centered Box and Row structure as PrimaryButton; this Box paints
        // nothing.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike PrimaryButton, the icon is tinted explicitly with colors.contentColor
                // rather than taking the content color Button provides.
                startingIconId?.let { icon ->
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(22.dp),
                        tint = colors.contentColor,
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier.semantics {
                        this.contentDescription = contentDescription
                    },
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    fontFamily = figtreeFont,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                )
            }
        }
    }
}

/**
 * Brush-filled pill like PrimaryButton that shows a primary label and an optional secondary label.
 * Test tags can be namespaced with a prefix. The default colors come from TwoTextButtonDefaults
 * rather than PrimaryButtonDefaults.
 */
@Composable
fun TwoTextsButton(
    onClick: () -> Unit,
    primaryText: String,
    secondaryText: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.LARGE,
    colors: PrimaryButtonColors = TwoTextButtonDefaults.buttonColors(),
    testTagPrefix: String? = null,
) {
    val textSize = when (size) {
        ButtonSize.SMALL -> 16.sp
        ButtonSize.MEDIUM -> 18.sp
        ButtonSize.LARGE -> 20.sp
    }
    val lineHeight = when (size) {
        ButtonSize.SMALL -> 21.sp
        ButtonSize.MEDIUM -> 22.sp
        ButtonSize.LARGE -> 25.sp
    }
    val horizontalPadding = when (size) {
        ButtonSize.SMALL -> 24.dp
        ButtonSize.MEDIUM -> 32.dp
        ButtonSize.LARGE -> 40.dp
    }
    val verticalPadding = when (size) {
        ButtonSize.SMALL -> 10.dp
        ButtonSize.MEDIUM -> 14.dp
        ButtonSize.LARGE -> 15.dp
    }
    // With a secondary text, SpaceBetween pushes the two labels to opposite ends. With null, the
    // single label is centered.
    val horizontalArrangement = when (secondaryText != null) {
        true -> Arrangement.SpaceBetween
        false -> Arrangement.Center
    }
    // A start-aligned primary label matches the two-label layout; with no secondary label it is
    // centered.
    val textAlignment = when (secondaryText != null) {
        true -> TextAlign.Start
        false -> TextAlign.Center
    }
    // Same transparent container, zero padding and intrinsic sizing as PrimaryButton, so the brush
    // Box can cover the whole shape.
    Button(
        onClick = onClick,
        modifier = modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Max),
        enabled = enabled,
        shape = RoundedCornerShape(size = 90.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colors.contentColor,
            disabledContainerColor = colors.disabledContainerColor,
            disabledContentColor = colors.disabledContentColor,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 3.dp,
        ),
        contentPadding = PaddingValues()
    ) {
        // As in PrimaryButton, the brush is painted only while enabled.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .addModifierIf(enabled) { Modifier.background(brush = colors.containerBrush) },
            contentAlignment = Alignment.Center
        ) {
            // FlowRow moves the secondary label onto a new line when both labels do not fit side
            // by side. wrapContentHeight(unbounded = true) lets that extra line grow past the
            // height the button measured.
            FlowRow(
                modifier = Modifier
                    .padding(PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding))
                    .fillMaxWidth()
                    .wrapContentHeight(unbounded = true),
                horizontalArrangement = horizontalArrangement,
            ) {
                // The 4 dp end padding keeps a gap from the secondary label. With a prefix, the
                // tag comes from getTwoTextsButtonTags(prefix).primaryText; without one, it is the
                // literal "primaryText".
                Text(
                    text = primaryText,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .testTag(
                            tag = testTagPrefix?.let { getTwoTextsButtonTags(it).primaryText } ?: "primaryText"
                        ),
                    fontSize = textSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = figtreeFont,
                    textAlign = textAlignment,
                    lineHeight = lineHeight,
                )
                // An empty string still counts as present here; only null drops the second label
                // and switches to centered layout.
                if (secondaryText != null) {
                    // Always start-aligned; when the labels wrap, it sits at the start of its own
                    // line.
                    Text(
                        text = secondaryText,
                        modifier = Modifier
                            .testTag(
                                tag = testTagPrefix?.let { getTwoTextsButtonTags(it).secondaryText } ?: "secondaryText"
                            ),
                        fontSize = textSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = figtreeFont,
                        textAlign = TextAlign.Start,
                        lineHeight = lineHeight,
                    )
                }
            }
        }
    }
}

/**
 * Borderless button that passes its colors and content straight to Material's Button. By default
 * the container is transparent and the content color is the theme's onSurface. This declaration
 * shares its name with Material's TextButton, so calls in this package resolve to it.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = ScootersTheme.colorScheme.onSurface,
    ),
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        content = content,
    )
}

/**
 * Convenience overload that wraps a single centered label in the slot version above. The label
 * uses the theme's headlineMediumBold style.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = ScootersTheme.colorScheme.onSurface,
    ),
    textColor: Color = ScootersTheme.colorScheme.onSurface
) {
    // Passing only a trailing lambda and no text selects the slot overload, not this one.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
    ) {
        // The text color is set on the Text itself, so textColor wins over colors.contentColor for
        // the label.
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.headlineMediumBold,
        )
    }
}

/**
 * Renders the default LARGE primary button centered on a full-size surface.
 */
@Preview
@Composable
private fun PrimaryButtonPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            PrimaryButton(
                onClick = {},
                text = "Button",
            )
        }
    }
}

@Preview
@Composable
private fun XmlPrimaryButtonPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Hosts the View-based XmlPrimaryButton through AndroidView so it can be compared with
            // the Compose version.
            AndroidView(
                factory = { context ->
                    XmlPrimaryButton(context).apply {
                        setText("Button")
                        setOnClickListener { }
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun PrimaryButtonWithGradientPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // In Compose, an infinite end offset stands for the far edge of the drawing area, so
            // this gradient runs vertically from top to bottom across the button.
            PrimaryButton(
                onClick = {},
                text = "Button",
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = Brush.linearGradient(
                        colors = listOf(Color.Green, Color.Blue),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    )
                )
            )
        }
    }
}

@Preview
@Composable
private fun SecondaryButtonPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The default SecondaryButton, using SecondaryButtonDefaults colors and the LARGE
            // size.
            SecondaryButton(
                onClick = {},
                text = "Button",
            )
        }
    }
}

@Preview
@Composable
private fun XmlTwoTextsButtonPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Sets up the View-based two-text button through its setters, since AndroidView only
            // builds it once in its factory.
            AndroidView(
                factory = { context ->
                    XmlTwoTextsButton(context).apply {
                        setPrimaryText(primary = "Primary")
                        setSecondaryText(secondary = "Secondary")
                        setOnClickListener { }
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun TwoTextsButtonNoSecondaryTextPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A null secondary text exercises the centered single-label layout.
            TwoTextsButton(
                onClick = {},
                primaryText = "Button",
                secondaryText = null,
            )
        }
    }
}

@Preview
@Composable
private fun TwoTextsButtonWithGradientPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A vertical gradient passed through TwoTextButtonDefaults, to check that the brush
            // covers the padded area.
            TwoTextsButton(
                onClick = {},
                primaryText = "Button",
                secondaryText = null,
                colors = TwoTextButtonDefaults.buttonColors(
                    containerBrush = Brush.linearGradient(
                        colors = listOf(Color.Green, Color.Blue),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    )
                ),
            )
        }
    }
}

@Preview
@Composable
private fun TextButtonPreview() {
    ScootersTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // Resolves to the text overload, which in turn calls the slot overload.
            TextButton(
                text = "TextButton",
                onClick = {}
            )
        }
    }
}
