/*
 * Provides a fixed list of three sample tracker card models, one for each status name. All three
 * share the same image and the same counts of 3 visits out of 8. They differ in description and
 * colors, and the second and third use identical colors.
 */
package com.melvilor.ui.home.models.mocks

import com.melvilor.ui.home.models.StatusTrackerCardUiModel

/**
 * In every description, the 5 equals requiredVisits minus currentVisits (8 − 3), and double
 * asterisks wrap the leading phrase as inline markup.
 */
val statusTrackerCardUiModelMocks = listOf(
    StatusTrackerCardUiModel(
        statusName = "Buddy",
        imageUrl = "https://cdn.example/media/logo/default/logo-400x400.png",
        currentVisits = 3,
        requiredVisits = 8,
        description = "**5 Visits by 10/31** to unlock new rewards!",
        borderColor = "#1FBEBC",
        progressBarFilledSegmentColor = "#007F80",
         progressBarUnfilledSegmentColor = "#D9F5F5"
    ),
    StatusTrackerCardUiModel(
        statusName = "Bestie",
        imageUrl = "https://cdn.example/media/logo/default/logo-400x400.png",
        currentVisits = 3,
        requiredVisits = 8,
        description = "**5 Visits by 10/31** to unlock the next level!",
        borderColor = "#FECE32",
        progressBarFilledSegmentColor = "#FFC100",
        progressBarUnfilledSegmentColor = "#FFECE2"
    ),
    StatusTrackerCardUiModel(
        statusName = "Ride-or-Die",
        imageUrl = "https://cdn.example/media/logo/default/logo-400x400.png",
        currentVisits = 3,
        requiredVisits = 8,
        description = "**5 Visits by 10/31** to keep your status!",
        borderColor = "#FECE32",
        progressBarFilledSegmentColor = "#FFC100",
        progressBarUnfilledSegmentColor = "#FFECE2"
    )
)
