/*
 * Binds FAQ entries into rows, each with a plain-text title and a details text parsed from HTML.
 * ListAdapter diffs every submitted list with the private DiffCallback. onBindViewHolder passes
 * the item at each position to ViewHolder.bind, which sets both texts.
 */
package com.melvilor.ui.settings.faqdetails

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.databinding.ItemFaqDetailsListBinding

/**
 * One question and its answer per row. The answer arrives as HTML (FAQDetailsListItem.fromFAQDto
 * turns the markdown links into anchors), so it is rendered as HTML with tappable links.
 */
class FAQDetailsItemAdapter :
    ListAdapter<FAQDetailsListItem, FAQDetailsItemAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFaqDetailsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    class ViewHolder(private val binding: ItemFaqDetailsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FAQDetailsListItem) {
            binding.faqItemTitle.text = item.title
            // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines and returns
            // Spanned text, in which anchor tags become URLSpans.
            binding.faqItemDetails.text = HtmlCompat.fromHtml(item.details, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod the URLSpans would be drawn but would do nothing when
            // tapped.
            binding.faqItemDetails.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<FAQDetailsListItem>() {
        /**
         * The title serves as the row's identity, so a changed title counts as a removal plus an
         * insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: FAQDetailsListItem, newItem: FAQDetailsListItem) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: FAQDetailsListItem, newItem: FAQDetailsListItem) =
            oldItem == newItem
    }
}
