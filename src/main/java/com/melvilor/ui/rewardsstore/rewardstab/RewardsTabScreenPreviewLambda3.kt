/*
 * No-op zero-argument callback; invoking it has no effect at all.
 */
package com.melvilor.ui.rewardsstore.rewardstab

internal object RewardsTabScreenPreviewLambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
