package com.melvilor.ui.rewardsstore

/**
 * Tab selection action used by the preview; does nothing.
 */
internal object RewardsStoreTabPreviewAction : () -> Unit {
    /**
     * Empty body, so tab taps in the preview change no state.
     */
    override fun invoke() {}
}
