/*
 * Holds one stored composable lambda that draws a single OnboardingPage filled with fixed sample
 * text and an image address, so the same lambda object can be reused rather than rebuilt.
 */
package com.melvilor.ui.common.composables.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.melvilor.ui.onboarding.OnboardingPageUiModel

/**
 * The key names this lambda to the Compose runtime, and tracked = false fits a block that is never
 * swapped for new content.
 */
internal val `lambda-1795525490` =
    composableLambdaInstance(
        key = -1795525490,
        tracked = false,
        block = @Composable {
            // All fields are literals, so each composition shows the same page; displayOrder 1
            // marks it as the first step.
            OnboardingPage(
                onboardingPageUiModel =
                    OnboardingPageUiModel(
                        title = "New app, same Northwind Roasters!",
                        subtitle = "Step 1",
                        description =
                            "We're the same Northwind Roasters " +
                                "that you know and love. We just updated a few things to give you a better experience!",
                        imageUrl = "https://images.example/uploads/" +
                            "home-page-image-1.png",
                        displayOrder = 1,
                    ),
            )
        },
    )
