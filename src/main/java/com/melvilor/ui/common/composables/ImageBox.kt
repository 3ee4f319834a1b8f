package com.melvilor.ui.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.melvilor.R

/**
 * An extension of [Box] used to aid in laying a header image behind scrollable content. This box
 * wraps an image, then applies [verticalScroll][androidx.compose.foundation.verticalScroll] at the
 * top of its slotted content. The box height is the larger of the content height and the height
 * derived from [aspectRatio]. The image is scaled with [ContentScale.Crop], which fills the bounds
 * while keeping its aspect ratio, so parts of the image may get clipped.
 *
 * @param image The [Painter] image to set as this boxes background
 * @param modifier The [Modifier] instance to apply to the outer-most box
 * @param imageAlpha The alpha to apply to the background image
 * @param imageColorFilter The optional [ColorFilter] to apply to the background image
 * @param aspectRatio The width-to-height ratio used to derive the minimum height of THIS box from
 * its width. Values of 0 or less disable it, so the height follows the content only
 * @param contentAlignment The [Alignment] to pass to this boxes [Box] container
 * @param contentPadding The padding to apply to the contents of this box
 * @param content The content slot to fill
 */
@Composable
fun ImageBox(
    image: Painter,
    modifier: Modifier = Modifier,
    imageAlpha: Float = DefaultAlpha,
    imageColorFilter: ColorFilter? = null,
    aspectRatio: Float = 0f,
    contentAlignment: Alignment = Alignment.TopStart,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable BoxScope.() -> Unit
) {
    // region Init
    val density     = LocalDensity.current
    // Pixel height derived from the outer box width and aspectRatio, kept across configuration
    // changes so the box does not collapse to 0 while remeasuring.
    val minHeight   = rememberSaveable { mutableIntStateOf(0) }
    // Pixel height of the scrollable content including its padding, also kept across configuration
    // changes.
    val contentHeight = rememberSaveable { mutableIntStateOf(0) }
    // The box takes the taller of the two, converted to dp. E.g. width 1080px with aspectRatio 1.5
    // gives 720px; content of 500px leaves 720px, which is 360dp at density 2.0.
    val height      = remember(minHeight.intValue, contentHeight.intValue, density) { derivedStateOf {
        val contentHeightPx = maxOf(minHeight.intValue, contentHeight.intValue)
        with(density) { contentHeightPx.toDp() }
    }}
    // Integer division truncates. Ratios of 0 or less give 0, so only the content height counts.
    val sizeChanged = remember(minHeight, aspectRatio) { { size: IntSize ->
        minHeight.intValue = if (aspectRatio <= 0f) 0 else (size.width / aspectRatio).toInt()
    }}
    val contentSizeChanged = remember(contentHeight) { { size: IntSize ->
        contentHeight.intValue = size.height
    }}
    // endregion Init

    Box(modifier
        .fillMaxWidth()
        .height(height.value)
        .onSizeChanged(sizeChanged),
        contentAlignment
    ) {
        // Drawn before the content so it sits behind it, and fills whatever height the outer box
        // settles on.
        Image(
            painter            = image,
            contentDescription = null,
            modifier           = Modifier.fillMaxSize(),
            contentScale       = ContentScale.Crop,
            alpha              = imageAlpha,
            colorFilter        = imageColorFilter
        )
        // onSizeChanged follows verticalScroll, so it sees the full unbounded content height even
        // while the outer box is still 0 tall. The padding after it is counted in that height.
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .onSizeChanged(contentSizeChanged)
                .padding(contentPadding)
        ) {
            content()
        }
    }
}

@Preview
@Composable private fun ImageBoxPreview() {
    ImageBox(
        image = painterResource(R.drawable.home_background),
        contentPadding = PaddingValues(16.dp)
    ) {
        Column(Modifier
            .fillMaxWidth()
        ) {
            Text("Here is a text header")
            Spacer(modifier = Modifier.height(32.dp))
            Text("""
                Scrollable content that should size & scroll to its own bounds as well
                 despite being inside said ImageBox
                 
                This box is centered b/c it itself is wrapped in a Box          
            """.trimIndent())
        }
    }
}
