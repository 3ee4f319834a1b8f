/*
 * Holds two composable lambdas as vals of a singleton object, so each lambda is built once and
 * reused wherever it is invoked inside a composition. One draws a 16dp question-mark icon; the
 * other renders LevelTrackerCard entirely from levelTrackerMock, turning the mock's three color
 * values into a LevelTrackerCardColors through toColor.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.statustab.models.mocks.levelTrackerMock
import com.melvilor.utils.toColor

internal object ComposableSingletonsLevelTrackerCard {
    /**
     * painterResource and stringResource read from the current composition, so this lambda can
     * only be invoked from composable code.
     */
    val helpIconPreview: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_question_mark),
            contentDescription = stringResource(id = R.string.help),
            modifier = Modifier.size(16.dp),
            tint = ScootersTheme.colorScheme.outlineVariant
        )
    }

    /**
     * onHelpClick is an empty lambda, so the card's help action does nothing here.
     */
    val levelTrackerCardPreview: @Composable () -> Unit = @Composable {
        LevelTrackerCard(
            title = levelTrackerMock.title,
            description = levelTrackerMock.description,
            currentVisits = levelTrackerMock.currentVisits,
            requiredVisits = levelTrackerMock.requiredVisits,
            daysRemaining = levelTrackerMock.daysRemaining,
            colors = LevelTrackerCardColors(
                border = levelTrackerMock.borderColor.toColor(),
                progressBarFilledSegment = levelTrackerMock.progressBarFilledSegmentColor.toColor(),
                progressBarUnfilledSegment = levelTrackerMock.progressBarUnfilledSegmentColor.toColor()
            ),
            onHelpClick = {}
        )
    }
}
