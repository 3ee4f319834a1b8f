/*
 * Models the rows of the FAQ list, where viewType tells the adapter which layout to use: 0 for the
 * single header row and 1 for a group of questions.
 */
package com.melvilor.ui.settings.faqlist

import com.melvilor.network.models.FAQDto
import com.melvilor.ui.settings.faqdetails.FAQDetailsListItem

sealed class FAQListItem(val viewType: Int) {

    data class FAQListItemUiModel(
        val title: String,
        val items: List<FAQDetailsListItem>
    ) : FAQListItem(1) {
        companion object {
            /**
             * Maps each DTO item in order through FAQDetailsListItem.fromFAQDto, so an empty items
             * list gives an empty group.
             */
            fun fromFAQDto(faqDto: FAQDto): FAQListItemUiModel {
                return FAQListItemUiModel(
                    title = faqDto.title,
                    items = faqDto.items.map {
                        FAQDetailsListItem.fromFAQDto(it)
                    }
                )
            }
        }
    }

    data object FAQListTitleItem : FAQListItem(0)
}
