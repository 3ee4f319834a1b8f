/*
 * Draws one clickable row of a menu category list, with an asynchronously loaded square thumbnail
 * of the item's image followed by the item's name. A local flag records whether the image has
 * loaded. Until a load succeeds, or after a load error, a gradient is painted behind the
 * placeholder drawable. A preview renders the row in light and dark themes.
 */
package com.melvilor.ui.order.menucategorydetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.order.menucategorydetail.models.MenuDetailPreviewListItem
import com.melvilor.utils.addModifierIf

/**
 * The whole row calls onCategoryClick, and the caller's modifier is applied first, so the caller
 * can add outer sizing or semantics before the row's own click and padding.
 */
@Composable
fun MenuCategoryDetailItem(
    item: MenuDetailPreviewListItem,
    onCategoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This starts false, so the gradient shows from the first frame. The image callbacks below
    // flip it, and remember keeps the value across recompositions of the row.
    var isLoaded by remember { mutableStateOf(false) }
    // Because clickable comes before padding, the padded margins are part of the tap target and
    // ripple area.
    Row(
        modifier = modifier
            .clickable(onClick = onCategoryClick)
            .fillMaxWidth()
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same holder drawable covers loading, errors and a null model, so the 64dp slot is
        // never blank. Shadow with a positive elevation also clips to the 16dp rounded shape,
        // which rounds the backgrounds and the cropped image.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            placeholder = painterResource(R.drawable.menu_category_holder),
            error = painterResource(R.drawable.menu_category_holder),
            fallback = painterResource(R.drawable.menu_category_holder),
            onSuccess = { isLoaded = true },
            onError = { isLoaded = false },
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(64.dp)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(16.dp)
                )
                .background(color = ScootersTheme.colorScheme.background)
                // Gradient backdrop shown while the image has not loaded
                .addModifierIf(!isLoaded) {
                    // Above the 0.375 stop the first color is flat. From there to the bottom it
                    // blends into the second color.
                    Modifier.background(
                        Brush.verticalGradient(
                            0.375f to Color(0xFFE6E2DE),
                            1f to Color(0xFFFDFDFD),
                        )
                    )
                },
        )

        Spacer(modifier = Modifier.width(20.dp))
        // Names longer than two lines are cut off with an ellipsis.
        Text(
            text = item.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ScootersTheme.typography.bodyLargeRegular
        )
    }
}

@PreviewLightDark
@Composable
private fun OrderCategoryItemPreview() {
    ScootersTheme {
        MenuCategoryDetailItem(
            item = MenuDetailPreviewListItem(1, "", "", "text.com", "Good Coffee"),
            onCategoryClick = { }
        )
    }
}
