/*
 * Keeps one composable lambda, created once in a singleton object, that renders MembershipStats
 * from membershipStatusMock.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.runtime.Composable

import com.melvilor.ui.rewards.statustab.models.mocks.membershipStatusMock

internal object ComposableSingletonsMembershipStats {
    val membershipStatsPreview: @Composable () -> Unit = @Composable {
        MembershipStats(membershipStats = membershipStatusMock)
    }
}
