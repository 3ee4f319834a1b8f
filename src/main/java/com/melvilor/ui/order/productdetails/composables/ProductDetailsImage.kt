/*
 * Draws the square product header: a full-width box clipped to a bottom arc, holding a product
 * photo loaded with Coil. ProductDetailsImage keeps a load flag that AsyncImage's onSuccess and
 * onError callbacks set, and passes it to the stateless ProductDetailsImageContent. While the flag
 * is false, a fixed gradient fills the box. Once it is true and the theme isn't DEFAULT, a theme
 * pattern is drawn beneath the photo.
 */
package com.melvilor.ui.order.productdetails.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.utils.addModifierIf
import com.melvilor.utils.getBackgroundPatternImageResId

/**
 * The flag starts false, so the gradient shows until Coil reports success. remember has no key, so
 * a new imageUrl keeps the old flag until its own result arrives.
 */
@Composable
fun ProductDetailsImage(imageUrl: String) {
    // The background pattern is only shown once the product image has loaded successfully
    var imageLoadedSuccessfully by remember { mutableStateOf(false) }

    ProductDetailsImageContent(
        appTheme = LocalAppliedAppTheme.current,
        imageUrl = imageUrl,
        onError = { imageLoadedSuccessfully = false },
        onSuccess = { imageLoadedSuccessfully = true },
        imageLoadedSuccessfully = imageLoadedSuccessfully,
    )
}

/**
 * Takes the flag as a parameter so previews can force it. The optional callbacks go straight to
 * AsyncImage.
 */
@Composable
internal fun ProductDetailsImageContent(
    imageUrl: String,
    appTheme: AppTheme,
    imageLoadedSuccessfully: Boolean,
    modifier: Modifier = Modifier,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
) {
    // Used only to turn one pixel into dp for the pattern offset.
    val density = LocalDensity.current

    // Clip comes before the backgrounds, so the plain background and the gradient are both cut to
    // the bottom arc.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                bottomArcShape(
                    arcHeight =
                        ScootersTheme.dimensions.headerBackgroundBottomArcHeightDefault,
                ),
            )
            .aspectRatio(1f)
            .background(ScootersTheme.colorScheme.background)
            .addModifierIf(
                !imageLoadedSuccessfully,
            ) {
                // Always passes DEFAULT, the only theme that getProductDetailsGradient builds a
                // brush for.
                Modifier.background(brush = getProductDetailsGradient(AppTheme.DEFAULT) as Brush)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Children draw in order, so the pattern sits under the photo.
        if (appTheme != AppTheme.DEFAULT && imageLoadedSuccessfully) {
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = with(density) { (-1f).toDp() })
                    .clip(bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightDefault)),
                painter = painterResource(id = appTheme.getBackgroundPatternImageResId()),
                contentDescription = null, // decorative element
            )
        }
        // One drawable serves as the placeholder, error and fallback image. Crop fills the square
        // and cuts off the overflow.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = imageUrl,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.ic_scooters_place_holder),
            error = painterResource(id = R.drawable.ic_scooters_place_holder),
            fallback = painterResource(id = R.drawable.ic_scooters_place_holder),
            onError = onError,
            onSuccess = onSuccess,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Keeps the first colour from the top to 34.2% of the height, then blends to the second colour at
 * the bottom. In a 300 px box the blend starts near 103 px. Any other theme throws
 * NoWhenBranchMatchedException.
 */
private fun getProductDetailsGradient(appTheme: AppTheme): Brush? {
    return when (appTheme) {
        AppTheme.DEFAULT -> {
            Brush.verticalGradient(
                colorStops =
                arrayOf(
                    0.342f to Color(0xFFFAF9F9),
                    1.00f to Color(0xFFEDEAE6),
                ),
            )
        }
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Forces imageLoadedSuccessfully to true so that the pattern branch renders for each theme the
 * provider supplies.
 */
@Composable
@Preview(name = "Normal")
@Preview(name = "Normal - right to left", locale = "ar")
@Preview(
    name = "With dark theme",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Preview(name = "Large font", fontScale = 2f)
private fun ProductDetailsContentImagePreview(
    @PreviewParameter(AppThemePreviewProvider::class) appTheme: AppTheme
) {
    ScootersTheme {
        ProductDetailsImageContent(appTheme = appTheme, imageUrl = "test.com", imageLoadedSuccessfully = true)
    }
}

/**
 * Shows ProductDetailsImageView inside Compose through AndroidView, using the same four
 * configurations.
 */
@Composable
@Preview(name = "Normal")
@Preview(name = "Normal - right to left", locale = "ar")
@Preview(
    name = "With dark theme",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Preview(name = "Large font", fontScale = 2f)
private fun ProductDetailsXmlImagePreview() {
    ScootersTheme {
        AndroidView(factory = { ProductDetailsImageView(it) })
    }
}
