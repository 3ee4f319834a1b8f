package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * A filled bar one line of [typography] high, standing in for text that is still loading.
 */
@Composable
fun PlaceholderText(
    typography: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(
        text = "",
        style = typography,
        modifier = modifier.background(ScootersTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)),
    )
}
