package com.melvilor.ui.order.productdetails.models

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TtsSpan
import com.melvilor.utils.dollarsUiFormat
import java.util.regex.Pattern
import timber.log.Timber

fun ProductModificationUiModel.selectedOptionQuantity(optionId: String) =
    selectedModificationOptionIds.count { it == optionId }

fun List<ProductModificationOptionUiModel>.findById(optionId: String) = find { it.id == optionId }

/**
 * Duplicate ids are grouped into one entry with a count. For example, ids [a, a, b] with a at 0.50
 * and b free give "2 A (+formatted 1.00), B".
 */
internal fun ProductModificationUiModel.productDetailModificationLabel(): String {
    return try {
        selectedModificationOptionIds
            .distinct()
            .map {
                // This non-local return exits the whole function, so one unmatched id empties the
                // entire label.
                options.findById(it)
                    ?: return ""
            }
            .associateWith { selectedOptionQuantity(it.id) }
            .map { (option, quantity) ->
                val name = if (quantity > 1) {
                    "$quantity ${option.name}"
                } else {
                    option.name
                }
                val price = if (option.priceAmount > 0.0f) {
                    val totPrice = option.priceAmount * quantity
                    " ${"(+${totPrice.dollarsUiFormat()})"}"
                } else {
                    ""
                }
                "$name$price"
            }
            .joinToString(", ")
    } catch (err: Exception) {
        Timber.e(err, "productDetailModificationLabel error")
        ""
    }
}

fun getAccessibleModificationsSelectedValue(selectedValue: String): SpannableStringBuilder {
    return try {
        val ssb = SpannableStringBuilder(selectedValue);
        // Matches "$", digits, a dot and exactly two digits, so "$1.50" matches but "$2" or
        // "$1,000.00" do not.
        val r = Pattern.compile("\\$\\d+\\.\\d{2}")
        val m = r.matcher(selectedValue)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            // Drops the leading "$"; "1.50" then splits into integer part "1" and fraction "50".
            val price: String = selectedValue.substring(start, end).substring(1)
            val priceSplit: List<String> = price.split(".")
            val tts = TtsSpan.MoneyBuilder()
                .setIntegerPart(priceSplit[0])
                .setFractionalPart(priceSplit[1])
                .setCurrency("USD")
                .build()
            ssb.setSpan(tts, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ssb
    } catch (err: Exception) {
        Timber.e(err, "getAccessibleModificationsSelectedValue error")
        // On failure the caller gets empty text, not the original string.
        SpannableStringBuilder("")
    }
}

internal fun ProductModificationUiModel.productModificationState(): ProductModificationState {
    return when {
        selectedModificationOptionIds.size < minChoices -> {
            ProductModificationState.Required
        }
        // List equality is order- and count-sensitive, so the same ids reordered count as
        // Modified. Required is checked first and wins over Modified.
        selectedModificationOptionIds != defaultModificationOptionIds -> {
            ProductModificationState.Modified
        }
        else -> {
            ProductModificationState.Default
        }
    }
}

fun ProductModificationUiModel.maxChoicesReached() =
    selectedModificationOptionIds.size >= maxChoices

fun ProductModificationUiModel.isValidModification(): Boolean {
    val selectedSize = selectedModificationOptionIds.size
    return (minChoices <= selectedSize && selectedSize <= maxChoices)
}

/**
 * Looks through all the modifications and their options. Multiplies the price of each selected
 * option by the number of times it was selected.
 */
internal fun ProductDetailUiModel.modificationPrice(): Float {
    var modPrice = 0f

    // Each option adds its price times how often its id was selected. For example, 0.50 picked
    // three times adds 1.50.
    modifications
        .orEmpty()
        .forEach { modification ->

            modification
                .options
                .forEach { modOption ->
                    if (modification.selectedModificationOptionIds.contains(modOption.id)) {
                        val quantity = modification
                            .selectedModificationOptionIds
                            .count { it == modOption.id }

                        modPrice += modOption.priceAmount * quantity
                    }
                }
        }
    return modPrice
}

/**
 * Sums the currentSizeNoModsUnitPrice and totalPriceModification, then multiplies that by
 * quantity to return subTotal
 */
internal fun ProductDetailUiModel.getSubTotal() =
    (currentSizeNoModsUnitPrice + totalPriceModification) * quantity

/**
 * Null when there are no modifications or no changed modification has a non-empty value.
 */
internal fun ProductDetailUiModel.getModificationAppliedText(): String? =
    modifications
        ?.filter { it.defaultModificationOptionIds != it.selectedModificationOptionIds }
        ?.map { it.selectedValue }
        ?.filter { it != "" }
        ?.joinToString(", ")
        ?.let {
            if (it.isBlank()) null else it
        }


/**
 * Gets all the selected modification options from all the items selected modifications.
 */
internal fun ProductDetailUiModel.getAllSelectedModificationOptionIds(): List<String> {
    // Sorting makes the result independent of modification and selection order.
    return modifications.orEmpty()
        .flatMap { it.selectedModificationOptionIds }
        .sorted()
}
