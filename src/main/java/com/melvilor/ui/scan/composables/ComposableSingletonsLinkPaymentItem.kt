/*
 * Holds one content lambda that shows a centered prompt to link a payment method. It stacks an
 * edit-card icon, a bold title and a secondary-colored description from the top, inside 24 dp of
 * padding.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The ColumnScope receiver means the lambda can only run inside a Column-like parent. It nests its
 * own Column so its centering and padding do not depend on how that parent is set up.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda$1773832490`: @Composable ColumnScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(24.dp),
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // below carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_edit_card),
            contentDescription = null,
        )
        // The same 8 dp gap separates the icon from the title and the title from the description.
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.link_payment),
            textAlign = TextAlign.Center,
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.titleLargeBold,
        )
        Spacer(Modifier.height(8.dp))
        // The onSurfaceSecondary color and the regular body style set the description visually
        // below the onSurface bold title.
        Text(
            text = stringResource(R.string.link_payment_description),
            textAlign = TextAlign.Center,
            color = ScootersTheme.colorScheme.onSurfaceSecondary,
            style = ScootersTheme.typography.bodyLargeRegular,
        )
    }
}
