/*
 * Binds a card and its possibly null secondary button text to the callback, giving a no-argument
 * handler that forwards both values unchanged.
 */
package com.melvilor.ui.home

import com.melvilor.data.models.ContentCard

private class SecondaryButtonClick1(
    private val onSecondaryButtonClick: (ContentCard, String?) -> Unit,
    private val contentCard: ContentCard,
    private val secondaryButtonText: String?,
) : Function0<Unit> {
    override fun invoke() {
        return onSecondaryButtonClick(contentCard, secondaryButtonText)
    }
}
