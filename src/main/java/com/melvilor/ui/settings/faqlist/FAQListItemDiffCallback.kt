package com.melvilor.ui.settings.faqlist

import androidx.recyclerview.widget.DiffUtil

internal class FAQListItemDiffCallback : DiffUtil.ItemCallback<FAQListItem>() {
    // An FAQ row is known by its title; the single title row matches only itself.
    override fun areItemsTheSame(oldItem: FAQListItem, newItem: FAQListItem): Boolean =
        when (oldItem) {
            is FAQListItem.FAQListItemUiModel ->
                newItem is FAQListItem.FAQListItemUiModel && oldItem.title == newItem.title
            FAQListItem.FAQListTitleItem -> newItem == FAQListItem.FAQListTitleItem
        }

    override fun areContentsTheSame(oldItem: FAQListItem, newItem: FAQListItem): Boolean = oldItem == newItem
}
