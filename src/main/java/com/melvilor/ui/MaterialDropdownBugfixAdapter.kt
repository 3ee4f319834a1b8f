package com.melvilor.ui

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 *  [ArrayAdapter] whose [getFilter] never filters, so the dropdown always keeps the full list of items.
 */
class MaterialDropdownBugfixAdapter<T>(
    context: Context,
    layout: Int,
    items: List<T>,
) : ArrayAdapter<T>(context, layout, items) {

    override fun getFilter(): Filter = noOpFilter

    /**
     * An empty result with no publishing leaves the adapter's items untouched, so typed text never
     * narrows the dropdown.
     */
    private val noOpFilter = object : Filter() {
        private val noOpResult = FilterResults()
        override fun performFiltering(constraint: CharSequence?): FilterResults = noOpResult
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }
}
