/*
 * No-op callback taking a String, which it ignores without effect.
 */
package com.melvilor.ui.rewardsstore.rewardstab

internal object RewardsTabScreenPreviewLambda4 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
