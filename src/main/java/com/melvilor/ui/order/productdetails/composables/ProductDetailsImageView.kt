package com.melvilor.ui.order.productdetails.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

/**
 * View form of ProductDetailsImage, for XML hosts; with no image url it shows the placeholder.
 */
class ProductDetailsImageView(context: Context) : AbstractComposeView(context) {
    @Composable
    override fun Content() {
        ProductDetailsImage(imageUrl = "")
    }
}
