/*
 * Draws one tappable row of a menu category list, with a remote image on the left and the category
 * name on the right. The loaded flag is set by the image request's success and error callbacks,
 * and it decides whether the gradient backdrop is drawn behind the image.
 */
package com.melvilor.ui.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.order.models.MenuCategoriesListItem
import com.melvilor.utils.addModifierIf

/**
 * The click callback takes no arguments, so the caller must bind the chosen category into the
 * lambda itself.
 */
@Composable
fun MenuCategoryItem(
    item: MenuCategoriesListItem,
    onCategoryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the backdrop is drawn before the first successful load, and remember keeps
    // it across recompositions.
    var loaded by remember { mutableStateOf(false) }

    // The clickable modifier comes before the padding, so taps on the padded margins also trigger
    // the callback.
    Row(
        modifier = modifier
            .clickable(
                onClick = onCategoryClick
            )
            .fillMaxWidth()
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The shadow clips to its rounded shape because its elevation is above zero, so the
        // backgrounds and the cropped image take the rounded corners. One drawable serves as the
        // placeholder while loading, the error image, and the fallback for a null URL.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(110.dp)
                .shadow(6.dp, RoundedCornerShape(16.dp))
                .background(ScootersTheme.colorScheme.background)
                // Gradient backdrop shown until the image has loaded successfully
                .addModifierIf(!loaded) {
                    // The first colour fills the top 37.5% of the height, then blends into the
                    // second colour by the bottom edge.
                    Modifier.background(
                        Brush.verticalGradient(
                            0.375f to Color(0XFFE6E2DE),
                            1.0f to Color(0XFFFDFDFD),
                        )
                    )
                },
            placeholder = painterResource(id = R.drawable.menu_category_holder),
            error = painterResource(id = R.drawable.menu_category_holder),
            fallback = painterResource(id = R.drawable.menu_category_holder),
            onSuccess = { loaded = true },
            onError = { loaded = false },
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(20.dp))

        // Limiting the text to two lines with an ellipsis keeps long names from making the row
        // taller than that.
        Text(
            item.name,
            style = ScootersTheme.typography.titleLargeBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
@Preview
private fun OrderCategoryItemPreview() {
    // The theme block is empty, so this preview renders no row.
    ScootersTheme {
    }
}
