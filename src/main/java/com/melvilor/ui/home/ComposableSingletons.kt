/*
 * Stores the home screen's "What's new" section header as one composable lambda in a nested
 * object, so every caller shares that single instance.
 */
package com.melvilor.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

object ComposableSingletons {
    object HomeScreenKt {
        /**
         * Declared on LazyItemScope so it can be passed as lazy-list item content. It puts 32dp of
         * space above an uppercased title, and its heading semantics let accessibility services
         * jump to it as a section heading.
         */
        internal val whatsNewLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.whats_new).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                    .semantics { heading() },
                color = ScootersTheme.colorScheme.textTertiary,
                style = ScootersTheme.typography.labelMediumBold,
            )
        }
    }
}
