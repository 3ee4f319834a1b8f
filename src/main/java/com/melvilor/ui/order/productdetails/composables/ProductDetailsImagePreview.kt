/*
 * Design-time preview of ProductDetailsImageContent using a dummy URL, the default theme and
 * imageLoadedSuccessfully set to false.
 */
package com.melvilor.ui.order.productdetails.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.models.AppTheme

@Preview
@Composable
fun ProductDetailsImagePreview() {
    ProductDetailsImageContent(
        imageUrl = "test.com",
        appTheme = AppTheme.DEFAULT,
        imageLoadedSuccessfully = false
    )
}
