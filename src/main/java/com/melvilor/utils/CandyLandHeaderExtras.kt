package com.melvilor.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.melvilor.R
import com.melvilor.models.AppTheme

/**
 * The Candy Land header's background image under this theme.
 */
@Composable
fun AppTheme.getHeaderBackgroundImage(): Painter =
    painterResource(R.drawable.candy_land_header_background_default)
