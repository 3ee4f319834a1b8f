/*
 * Feeds previews true and then false, giving two renders per annotated parameter.
 */
package com.melvilor.ui.common.utils

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class BooleanPreviewParameterProvider : CollectionPreviewParameterProvider<Boolean>(
    collection = listOf(true, false),
)
