package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.mocks.candyLandUiModelMock
import kotlinx.collections.immutable.toPersistentList

object `ComposableSingletons$ThemeSelectorKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2075352198,
        tracked = false,
        block = @Composable {
            // Theme states come from the mock model, converted to a persistent list for the
            // parameter. Selecting a theme has no effect because onThemeSelect is empty.
            ThemeSelector(
                selectedAppTheme = AppTheme.CANDY_LAND_DEFAULT,
                unlockableThemeStates = candyLandUiModelMock.themeStates.toPersistentList(),
                onThemeSelect = {},
            )
        }
    ) as Function2<Composer, Int, Unit>
}
