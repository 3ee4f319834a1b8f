/*
 * Defines composable lambda values built on the smile-count components, using fixed sample
 * arguments and no-op callbacks. Two call SmileCountHeader, one with nonzero numbers and one with
 * zeros. Another draws a standalone row of text and an arrow, and the last calls SmileCount
 * directly with a theme color and a label.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

val smileCountHeaderPreview: @Composable () -> Unit = {
    SmileCountHeader(
        2750,
        1000,
        "Aug 31",
        {},
        {},
        {}
    )
}

/**
 * Both numeric arguments are 0 here, which is the only change from the previous value.
 */
val smileCountHeaderZeroPreview: @Composable () -> Unit = {
    SmileCountHeader(
        0,
        0,
        "Aug 31",
        {},
        {},
        {}
    )
}

/**
 * The ColumnScope receiver is declared but not used. Modifier.weight below resolves from the
 * enclosing Row's RowScope.
 */
val smileCountHeaderCardLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the 8dp spacer and the 24dp icon, so
        // long text wraps instead of pushing the icon out.
        Text(
            text = stringResource(R.string.view_menu_and_start_earning_smiles),
            modifier = Modifier.weight(1f),
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.titleSmallBold
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = ScootersTheme.colorScheme.onSurfaceSecondary
        )
    }
}

val smileCountViewHistoryPreview: @Composable () -> Unit = {
    SmileCount(
        2750,
        1000,
        "Aug 31",
        ScootersTheme.colorScheme.onPrimary,
        "View History",
        {}
    )
}
