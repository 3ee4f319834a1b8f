/*
 * Holds composable lambdas that each draw LocationBar with fixed inputs and click handlers that do
 * nothing, covering a badge with a store name, a badge without one, and neither. Every property
 * has a private setter, so code outside the object can invoke a stored lambda but cannot replace
 * it.
 */
package com.melvilor.ui.home.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

internal object `ComposableSingletons$LocationBarKt` {

    /**
     * Both profileBadgeText and selectedStoreName are non-null here, so LocationBar receives a
     * value for every optional input.
     */
    internal var `lambda$1435222831`: @Composable () -> Unit = @Composable {
        LocationBar(
            onBarClick = remember {
                {
                }
            },
            onProfileIconClick = remember {
                {
                }
            },
            profileBadgeText = "SS",
            selectedStoreName = "Sample Store",
        )
    }
        private set

    /**
     * The badge stays set while selectedStoreName is null.
     */
    internal var `lambda$-1691658090`: @Composable () -> Unit = @Composable {
        LocationBar(
            onBarClick = remember {
                {
                }
            },
            onProfileIconClick = remember {
                {
                }
            },
            profileBadgeText = "SS",
            selectedStoreName = null,
        )
    }
        private set

    /**
     * Both optional inputs are null; the next two properties pass these same arguments.
     */
    internal var `lambda$-1102431993`: @Composable () -> Unit = @Composable {
        LocationBar(
            onBarClick = remember {
                {
                }
            },
            onProfileIconClick = remember {
                {
                }
            },
            profileBadgeText = null,
            selectedStoreName = null,
        )
    }
        private set

    internal var `lambda$1635145360`: @Composable () -> Unit = @Composable {
        LocationBar(
            onBarClick = remember {
                {
                }
            },
            onProfileIconClick = remember {
                {
                }
            },
            profileBadgeText = null,
            selectedStoreName = null,
        )
    }
        private set

    internal var `lambda$1118973782`: @Composable () -> Unit = @Composable {
        LocationBar(
            onBarClick = remember {
                {
                }
            },
            onProfileIconClick = remember {
                {
                }
            },
            profileBadgeText = null,
            selectedStoreName = null,
        )
    }
        private set
}
