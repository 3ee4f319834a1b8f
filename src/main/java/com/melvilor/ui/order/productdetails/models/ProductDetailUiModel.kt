/*
 * Builds the product-detail model from a menu item, where every modification starts at its
 * defaults, or from an order item, where the chosen size and options are restored. Both factories
 * sort sizes, modifications and options by displayOrder and pass prices through centsToDollars.
 * Each modification's selectedModificationOptionIds holds one entry per unit chosen, so an option
 * picked twice appears twice, and the price, label, state and validity helpers all read that list.
 * getAccessibleModificationsSelectedValue then marks dollar amounts in a display string for
 * speech.
 */
package com.melvilor.ui.order.productdetails.models

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TtsSpan
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.OrderItemDto
import com.melvilor.ui.order.productdetails.ProductDetailsViewModel
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Selections change only by copying; the computed properties below have no backing field, so every
 * read recomputes from the current sizes, modifications and quantity.
 */
data class ProductDetailUiModel(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val description: String,
    val isAvailable: Boolean,
    val currentSizeNoModsUnitPrice: Float,
    val sizes: List<ProductSizeUiModel>,
    val modifications: List<ProductModificationUiModel>?,
    val modificationsListState: ModificationsListState,
    val quantity: Int = 1,
    val categoryName: String,
    val categoryId: String,
    val universalId: String
) {
    companion object {
        /**
         * Marks as selected the size whose id equals defaultSizeOptionId and leaves quantity at 1,
         * but takes the unit price from initialSizeUnitPrice rather than from that size option. A
         * modifications list longer than MAX_MODIFICATIONS_SHOWN starts as ShowMore carrying that
         * limit; otherwise it is Invisible.
         */
        fun fromMenuItemDto(menuItemDto: MenuItemDto): ProductDetailUiModel = ProductDetailUiModel(
            id = menuItemDto.id,
            imageUrl = menuItemDto.imageUrl,
            name = menuItemDto.name,
            description = menuItemDto.description,
            isAvailable = menuItemDto.isAvailable,
            currentSizeNoModsUnitPrice = menuItemDto.initialSizeUnitPrice.centsToDollars(),
            sizes = menuItemDto.sizeOptions.options
                .sortedBy { it.displayOrder }
                .map { sizeOption ->
                    ProductSizeUiModel(
                        sizeOption.id,
                        sizeOption.name,
                        sizeOption.nameAbbreviation,
                        sizeOption.priceAmount.centsToDollars(),
                        sizeOption.id == menuItemDto.sizeOptions.defaultSizeOptionId
                    )
                },
            modifications = menuItemDto.modificationsList
                .sortedBy { it.displayOrder }
                .map { modification ->
                    ProductModificationUiModel(
                        id = modification.id,
                        name = modification.name,
                        displayOrder = modification.displayOrder,
                        defaultModificationOptionIds = modification.defaultModificationOptionIds,
                        selectedModificationOptionIds = modification.defaultModificationOptionIds,
                        maxChoices = modification.maximumChoices,
                        minChoices = modification.minimumChoices,
                        options = modification.options
                            .sortedBy { it.displayOrder }
                            .map { option ->
                                ProductModificationOptionUiModel(
                                    id = option.id,
                                    option.name,
                                    priceAmount = option.priceAmount.centsToDollars(),
                                    maxQuantity = option.maximumQuantity,
                                    displayOrder = option.displayOrder
                                )
                            }
                    )
                },
            modificationsListState = if (menuItemDto.modificationsList.size <= ProductDetailsViewModel.MAX_MODIFICATIONS_SHOWN)
                ModificationsListState.Invisible
            else ModificationsListState.ShowMore(ProductDetailsViewModel.MAX_MODIFICATIONS_SHOWN),
            categoryName = menuItemDto.categoryName,
            categoryId = menuItemDto.categoryId,
            universalId = menuItemDto.universalId,
        )

        /**
         * Each modification's selection is the order item's option ids, kept in their order and
         * with repeats, filtered to ids this modification offers. Example: order ids a, a, z
         * against a modification offering a and b give the selection a, a.
         */
        fun fromOrderItemDto(orderItemDto: OrderItemDto) = ProductDetailUiModel(
            id = orderItemDto.menuItem.id,
            imageUrl = orderItemDto.menuItem.imageUrl,
            name = orderItemDto.menuItem.name,
            description = orderItemDto.menuItem.description,
            isAvailable = orderItemDto.menuItem.isAvailable,
            currentSizeNoModsUnitPrice = orderItemDto.menuItem.sizeOptions.options.find {
                // If selectedSizeId matches no size option, the price falls back to
                // initialSizeUnitPrice and no size is marked selected.
                it.id == orderItemDto.selectedSizeId
            }?.priceAmount?.centsToDollars()
                ?: orderItemDto.menuItem.initialSizeUnitPrice.centsToDollars(),
            sizes = orderItemDto.menuItem.sizeOptions.options
                .sortedBy { it.displayOrder }
                .map { sizeOption ->
                    ProductSizeUiModel(
                        sizeOption.id,
                        sizeOption.name,
                        sizeOption.nameAbbreviation,
                        sizeOption.priceAmount.centsToDollars(),
                        sizeOption.id == orderItemDto.selectedSizeId
                    )
                },
            modifications = orderItemDto.menuItem.modificationsList
                .sortedBy { it.displayOrder }
                .map { modification ->
                    ProductModificationUiModel(
                        id = modification.id,
                        name = modification.name,
                        displayOrder = modification.displayOrder,
                        defaultModificationOptionIds = modification.defaultModificationOptionIds,
                        selectedModificationOptionIds = orderItemDto.modificationOptions
                            .map { it.id }
                            .filter { it in modification.options.map { m -> m.id } },
                        maxChoices = modification.maximumChoices,
                        minChoices = modification.minimumChoices,
                        options = modification.options
                            .sortedBy { it.displayOrder }
                            .map { option ->
                                ProductModificationOptionUiModel(
                                    id = option.id,
                                    option.name,
                                    priceAmount = option.priceAmount.centsToDollars(),
                                    maxQuantity = option.maximumQuantity,
                                    displayOrder = option.displayOrder
                                )
                            }
                    )
                },
            modificationsListState = if (orderItemDto.menuItem.modificationsList.size <= ProductDetailsViewModel.MAX_MODIFICATIONS_SHOWN)
                ModificationsListState.Invisible
            else ModificationsListState.ShowMore(ProductDetailsViewModel.MAX_MODIFICATIONS_SHOWN),
            quantity = orderItemDto.quantity,
            categoryName = orderItemDto.menuItem.categoryName,
            categoryId = orderItemDto.menuItem.categoryId,
            universalId = orderItemDto.menuItem.universalId
        )
    }

    /**
     * Only the first size is checked: the section is hidden when there are no sizes or the first
     * size's name is null or empty.
     */
    val shouldShowSizeSection: Boolean
        get() = sizes.isNotEmpty() && !sizes[0].name.isNullOrEmpty()

    val totalPriceModification: Float
        get() = modificationPrice()

    /**
     * Example: unit price 3.0, modification total 1.0 and quantity 2 give 8.0.
     */
    val subTotal: Float
        get() = getSubTotal()

    /**
     * Null when modifications is null or no changed modification yields non-empty text.
     */
    val modificationsAppliedText: String?
        get() = getModificationAppliedText()

    /**
     * Sorted, so the same selections made in a different order give equal lists; repeated options
     * stay repeated.
     */
    fun allSelectedModificationOptionIds(): List<String> =
        getAllSelectedModificationOptionIds()
}

/**
 * Counts repeats: selection a, a, b gives 2 for a and 0 for an id not selected.
 */
fun ProductModificationUiModel.selectedOptionQuantity(optionId: String) =
    selectedModificationOptionIds.count { it == optionId }

/**
 * Returns the first option with that id, or null when none matches.
 */
fun List<ProductModificationOptionUiModel>.findById(optionId: String) = find { it.id == optionId }

/**
 * Lists each distinct selected option once, in order of first selection, prefixed by its count
 * when above 1 and followed by its total price when positive. Example: selection x, x, y, with x
 * named Shot at 0.5 and y named Oat at 0, gives 2 Shot, then (+ with dollarsUiFormat of 1.0 and ),
 * then a comma and Oat.
 */
internal fun ProductModificationUiModel.productDetailModificationLabel(): String {
    return try {
        selectedModificationOptionIds
            .distinct()
            .map {
                // A selected id missing from options returns from the whole function, so the label
                // is empty rather than partial.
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
                // Free options show only their name; the price suffix needs a positive unit price.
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
        // Exceptions are logged and turn into an empty label instead of propagating.
        Timber.e(err, "productDetailModificationLabel error")
        ""
    }
}

/**
 * Puts a USD TtsSpan money span over each amount of the form dollar sign, digits, dot, exactly two
 * digits, leaving the rest of the text unchanged. Example: in Shot (+$1.50) the span covers $1.50
 * with integer part 1 and fraction 50. An amount with a comma, such as $1,000.00, fails to match
 * at the comma and gets no span.
 */
fun getAccessibleModificationsSelectedValue(selectedValue: String): SpannableStringBuilder {
    return try {
        val ssb = SpannableStringBuilder(selectedValue);
        val pricePattern = Pattern.compile("\\$\\d+\\.\\d{2}")
        val priceMatcher = pricePattern.matcher(selectedValue)
        while (priceMatcher.find()) {
            val start = priceMatcher.start()
            val end = priceMatcher.end()
            val price: String = selectedValue.substring(start, end).substring(1)
            // The match contains exactly one dot, so the split always yields two parts.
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
        // On failure the text itself is dropped, not just the spans.
        SpannableStringBuilder("")
    }
}

/**
 * Order matters: too few selections gives Required even when the selection also differs from the
 * defaults.
 */
internal fun ProductModificationUiModel.productModificationState(): ProductModificationState {
    return when {
        selectedModificationOptionIds.size < minChoices -> {
            ProductModificationState.Required
        }
        // List equality compares order and repeats, so defaults a, b against a selection b, a
        // counts as Modified.
        selectedModificationOptionIds != defaultModificationOptionIds -> {
            ProductModificationState.Modified
        }
        else -> {
            ProductModificationState.Default
        }
    }
}

/**
 * Counts every entry including repeats: with maxChoices 2, picking one option twice reaches the
 * limit.
 */
fun ProductModificationUiModel.maxChoicesReached() =
    selectedModificationOptionIds.size >= maxChoices

/**
 * Both bounds are inclusive: with minChoices 1 and maxChoices 3, one to three selections are
 * valid, while zero or four are not.
 */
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

    // Null modifications give 0. Walking options rather than selections means a selected id that
    // no option has adds nothing, and each option is priced once with its repeat count, so 0.5
    // picked twice adds 1.0.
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
 * Only modifications whose selection list differs from their defaults, in order or repeats as well
 * as content, contribute their selectedValue; empty values are dropped and the rest joined with
 * commas.
 */
internal fun ProductDetailUiModel.getModificationAppliedText(): String? =
    modifications
        ?.filter { it.defaultModificationOptionIds != it.selectedModificationOptionIds }
        ?.map { it.selectedValue }
        ?.filter { it != "" }
        ?.joinToString(", ")
        ?.let {
            // Joining nothing gives an empty string, which becomes null here, as does any
            // all-blank result.
            if (it.isBlank()) null else it
        }


/**
 * Gets all the selected modification options from all the items selected modifications.
 */
internal fun ProductDetailUiModel.getAllSelectedModificationOptionIds(): List<String> {
    // Null modifications give an empty list; ids are flattened across modifications with repeats
    // kept, then sorted as strings.
    return modifications.orEmpty()
        .flatMap { it.selectedModificationOptionIds }
        .sorted()
}
