/*
 * Shows a list of past transactions followed by a contact-support footer in a RecyclerView.
 * ListAdapter holds the current list and diffs updates with TransactionItemDiffCallback.
 * getItemViewType passes each item's viewType to onCreateViewHolder, which picks the holder, and
 * onBindViewHolder binds by the item's Kotlin type. Tapping a row sends its orderId to the
 * constructor callback, while the footer's link opens supportUrl in a custom tab.
 */
package com.melvilor.ui.settings.transactionhistory

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvilor.R
import com.melvilor.databinding.ItemHistoryContactSupportBinding
import com.melvilor.databinding.ItemTransactionHistoryBinding
import com.melvilor.ui.settings.transactionhistory.models.TransactionHistoryRecyclerItem
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.launchCustomTab

class TransactionHistoryAdapter(
    private val transactionHistoryClickListener: (orderId: String) -> Unit
) : ListAdapter<TransactionHistoryRecyclerItem, RecyclerView.ViewHolder>(TransactionItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a transaction row; anything else is the contact support footer
        return if (viewType == 1) {
            TransactionViewHolder(ItemTransactionHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            ContactSupportViewHolder(ItemHistoryContactSupportBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder receives. It must be 1 for
     * Transaction items and something else for ContactSupport items, or the casts in
     * onBindViewHolder fail.
     */
    override fun getItemViewType(position: Int): Int {
       return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Branches on the item's type rather than on the holder's. Each cast holds only when
        // getItemViewType mapped this item to the matching holder.
        if (item is TransactionHistoryRecyclerItem.Transaction) {
            (holder as TransactionViewHolder).bind(item)
        } else {
            (holder as ContactSupportViewHolder).bind(
                buildFooterNote((item as TransactionHistoryRecyclerItem.ContactSupport).supportUrl, holder.binding.root.context))
        }
    }

    /**
     * Builds the footer text from the part of thirty_recent_transactions before its %s
     * placeholder, followed by the contact_support string styled as a link. For a resource of "A
     * %s B" the result is "A " plus the link, and " B" is dropped. The resource must contain %s,
     * since indexOf would return -1 and substring would then throw.
     */
    private fun buildFooterNote(supportUrl: String, context: Context): SpannableStringBuilder {
        val fullText = context.getString(R.string.thirty_recent_transactions)
        val fullTextCheckoutSpannableString = SpannableString(context.getString(R.string.contact_support))
        // The tab is opened with the context captured here, which comes from the footer view
        // handed to onBindViewHolder.
        val recentTransactionSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                context.launchCustomTab(supportUrl)
            }
        }
        // All three spans cover the whole link text, and appending the SpannableString to the
        // builder below keeps them on the copied text.
        fullTextCheckoutSpannableString.setSpan(recentTransactionSpan, 0, fullTextCheckoutSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullTextCheckoutSpannableString.setSpan(ForegroundColorSpan(context.getThemeColor(R.attr.onSecondaryContainer)), 0, fullTextCheckoutSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fullTextCheckoutSpannableString.setSpan(UnderlineSpan(), 0, fullTextCheckoutSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Keep the text before the "%s" placeholder and append the clickable support link in its place
        return SpannableStringBuilder()
            .append(fullText.substring(0, fullText.indexOf("%s")))
            .append(fullTextCheckoutSpannableString)
    }

    inner class TransactionViewHolder(
        val binding: ItemTransactionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener and the refunded label are reset on every bind because holders are
         * reused. Without the GONE branch, a recycled row could keep showing the label from an
         * earlier order.
         */
        fun bind(transactionHistory: TransactionHistoryRecyclerItem.Transaction) {
            with(binding) {
                root.setOnClickListener {
                    transactionHistoryClickListener.invoke(transactionHistory.orderId)
                }

                transactionDate.text = transactionHistory.orderDate
                transactionAmount.text = transactionHistory.orderTotal
                transactionAddress.text = transactionHistory.orderAddress
                refundedLabel.visibility = if (transactionHistory.wasOrderRefunded) View.VISIBLE else View.GONE
            }
        }
    }

    inner class ContactSupportViewHolder(
        val binding: ItemHistoryContactSupportBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: SpannableStringBuilder) {
            with(binding.transactionHistoryContactSupport) {
                text = url
                // A ClickableSpan only receives taps when its TextView has a LinkMovementMethod.
                // The next line also lets accessibility services expose the span as an action.
                movementMethod = LinkMovementMethod()
                ViewCompat.enableAccessibleClickableSpanSupport(this)
            }
        }
    }
}
