/*
 * Shows FAQ rows in a RecyclerView, choosing a layout from each item's viewType and diffing list
 * updates with FAQListItemDiffCallback. A viewType of 1 inflates the group layout inside an
 * ItemViewHolder, and any other value gets the title layout. Only group rows are bound: they get
 * their title text and a click listener that passes the item to onItemClick.
 */
package com.melvilor.ui.settings.faqlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.databinding.ItemFaqListBinding
import com.melvilor.databinding.ItemFaqListTitleBinding

class FAQListItemAdapter(
    private val onItemClick: (FAQListItem) -> Unit
) : ListAdapter<FAQListItem, RecyclerView.ViewHolder>(FAQListItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than 1, such as 0 from FAQListTitleItem, falls into the title branch.
        return if (viewType == 1) {
            val binding =
                ItemFaqListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = ItemFaqListTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            TitleViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows are skipped. The cast holds because FAQListItemUiModel always reports
        // viewType 1 and is therefore given an ItemViewHolder.
        if (getItem(position) is FAQListItem.FAQListItemUiModel) {
            (holder as ItemViewHolder).bind(getItem(position) as FAQListItem.FAQListItemUiModel)
        }
    }

    inner class TitleViewHolder(binding: ItemFaqListTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(private val binding: ItemFaqListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FAQListItem.FAQListItemUiModel) {
            binding.apply {
                title.text = item.title
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
