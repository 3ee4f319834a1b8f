/*
 * Holds one stored composable lambda that builds a fixed three-page onboarding list and passes it
 * to OnboardingScreen with a page-view callback that does nothing. The top-level value is created
 * once, but the list is built inside the block, so it is made again each time the lambda runs.
 */
package com.melvilor.ui.common.composables.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Same untracked pattern as the single-page lambda, with its own key.
 */
internal val `lambda-408927534` =
    composableLambdaInstance(
        key = 408927534,
        tracked = false,
        block = @Composable {
            // Pages carry displayOrder 1 to 3 in list order and share one literal image string.
            val mockItems =
                persistentListOf(
                    OnboardingPageUiModel(
                        title = "New app, same Northwind Roasters!",
                        subtitle = "Step 1",
                        description =
                            "We're the same Northwind Roasters " +
                                "that you know and love. We just updated a few things to give you a better experience!",
                        imageUrl = "imageUrl",
                        displayOrder = 1,
                    ),
                    OnboardingPageUiModel(
                        title = "Title2",
                        subtitle = "Step 2",
                        description = "Description2",
                        imageUrl = "imageUrl",
                        displayOrder = 2,
                    ),
                    OnboardingPageUiModel(
                        title = "Title3",
                        subtitle = "Step 3",
                        description = "Description3",
                        imageUrl = "imageUrl",
                        displayOrder = 3,
                    ),
                )

            // onPageView is handed each viewed page and ignores it, so viewing a page has no
            // effect here.
            OnboardingScreen(
                pages = mockItems,
                onPageView = { page ->
                },
            )
        },
    )
