package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * A composable function that renders a navigation button.
 *
 * @param icon The navigation icon to be displayed in the button.
 * @param contentDescription The content description for accessibility purposes.
 * @param onClick The callback to be invoked when the button is clicked.
 * @param modifier The modifier to be applied to the button (optional).
 */
@Composable
fun NavigationButton(
    icon: Painter,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button is always a 48dp circle whatever size the caller's modifier asks for, because
    // size is applied after it.
    FloatingActionButton(
        onClick = onClick,
        shape = CircleShape,
        containerColor = ScootersTheme.colorScheme.surface,
        contentColor = ScootersTheme.colorScheme.onSurface,
        modifier = modifier.size(48.dp),
    ) {
        // The 24dp icon leaves 12dp on each side inside the 48dp button. The explicit onBackground
        // tint replaces the onSurface contentColor set on the button.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.onBackground,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun NavigationButtonPreview() {
    ScootersTheme {
        NavigationButton(
            icon = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back",
            onClick = {},
        )
    }
}
