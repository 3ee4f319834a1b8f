/*
 * Turns the primary click callback into a no-argument function by storing the card and nullable
 * button text it must receive.
 */
package com.melvilor.ui.home

import com.melvilor.data.models.ContentCard

private class PrimaryButtonClick4(
    private val onPrimaryButtonClick: (ContentCard, String?) -> Unit,
    private val contentCard: ContentCard,
    private val primaryButtonText: String?,
) : Function0<Unit> {
    override fun invoke() {
        return onPrimaryButtonClick(contentCard, primaryButtonText)
    }
}
