/*
 * Keeps two composable lambdas that render MyStatusHeader from myStatusHeaderMock: the first
 * passes null for the nullable levelExpiration and bonusSmiles, while the second passes the mock's
 * values for both, so the header is shown with and without them.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.runtime.Composable

import com.melvilor.ui.rewards.statustab.models.mocks.myStatusHeaderMock

internal object ComposableSingletonsMyStatusHeader {
    val myStatusHeaderPreview: @Composable () -> Unit = @Composable {
        MyStatusHeader(
            levelName = myStatusHeaderMock.levelName,
            levelExpiration = null,
            logoImageUrl = myStatusHeaderMock.logoImageUrl,
            bonusSmiles = null
        )
    }

    val myStatusHeaderWithExpirationPreview: @Composable () -> Unit = @Composable {
        MyStatusHeader(
            levelName = myStatusHeaderMock.levelName,
            levelExpiration = myStatusHeaderMock.levelExpiration,
            logoImageUrl = myStatusHeaderMock.logoImageUrl,
            bonusSmiles = myStatusHeaderMock.bonusSmiles
        )
    }
}
