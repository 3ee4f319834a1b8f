/*
 * Keeps one composable lambda that draws a 16 dp help icon, loading the ic_question_mark drawable,
 * using the help string as its content description and tinting it with the theme's outlineVariant
 * color.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

internal object `ComposableSingletons$StatusTrackerCardKt` {

    internal var `lambda$1729201612`: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_question_mark),
            contentDescription = stringResource(R.string.help),
            modifier = Modifier
                .size(16.dp),
            tint = ScootersTheme.colorScheme.outlineVariant,
        )
    }
        private set
}
