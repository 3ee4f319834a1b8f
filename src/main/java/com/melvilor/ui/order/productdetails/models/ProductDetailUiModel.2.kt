package com.melvilor.ui.order.productdetails.models

import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.OrderItemDto
import com.melvilor.utils.centsToDollars

/**
 * Prices here are in dollars, converted from the DTO cent amounts with centsToDollars. Both
 * factories always set modifications to a list, never null.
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
         * Builds the screen for a fresh item. The default size is marked selected, each
         * modification starts with its default options selected, and quantity stays at 1. Sizes,
         * modifications and options are sorted by displayOrder. With 4 or fewer modifications the
         * show-more control is Invisible; with 5 or more it starts as ShowMore(4).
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
                        defaultOptionIds = modification.defaultModificationOptionIds,
                        selectedOptionIds = modification.defaultModificationOptionIds,
                        maximumOptionsSelected = modification.maximumChoices,
                        minimumOptionsSelected = modification.minimumChoices,
                        options = modification.options
                            .sortedBy { it.displayOrder }
                            .map { option ->
                                ProductModificationOptionUiModel(
                                    id = option.id,
                                    option.name,
                                    priceAmount = option.priceAmount.centsToDollars(),
                                    maximumQuantity = option.maximumQuantity,
                                    displayOrder = option.displayOrder
                                )
                            }
                    )
                },
            modificationsListState = if (menuItemDto.modificationsList.size <= 4)
                ModificationsListState.Invisible
            else ModificationsListState.ShowMore(4),
            categoryName = menuItemDto.categoryName,
            categoryId = menuItemDto.categoryId,
            universalId = menuItemDto.universalId,
        )

        /**
         * Rebuilds the screen from an existing order item. Selected options for each modification
         * are the order's option ids that belong to that modification, so ids from other
         * modifications are dropped and defaults are ignored. Quantity comes from the order
         * instead of the default 1.
         */
        fun fromOrderItemDto(orderItemDto: OrderItemDto) = ProductDetailUiModel(
            id = orderItemDto.menuItem.id,
            imageUrl = orderItemDto.menuItem.imageUrl,
            name = orderItemDto.menuItem.name,
            description = orderItemDto.menuItem.description,
            isAvailable = orderItemDto.menuItem.isAvailable,
            currentSizeNoModsUnitPrice = orderItemDto.menuItem.sizeOptions.options.find {
                // If the order's selected size id matches none of the menu item's sizes, the price
                // falls back to the item's initial size price, and no size in the list below is
                // marked selected.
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
                        defaultOptionIds = modification.defaultModificationOptionIds,
                        selectedOptionIds = orderItemDto.modificationOptions
                            .map { it.id }
                            .filter { it in modification.options.map { m -> m.id } },
                        maximumOptionsSelected = modification.maximumChoices,
                        minimumOptionsSelected = modification.minimumChoices,
                        options = modification.options
                            .sortedBy { it.displayOrder }
                            .map { option ->
                                ProductModificationOptionUiModel(
                                    id = option.id,
                                    option.name,
                                    priceAmount = option.priceAmount.centsToDollars(),
                                    maximumQuantity = option.maximumQuantity,
                                    displayOrder = option.displayOrder
                                )
                            }
                    )
                },
            modificationsListState = if (orderItemDto.menuItem.modificationsList.size <= 4)
                ModificationsListState.Invisible
            else ModificationsListState.ShowMore(4),
            quantity = orderItemDto.quantity,
            categoryName = orderItemDto.menuItem.categoryName,
            categoryId = orderItemDto.menuItem.categoryId,
            universalId = orderItemDto.menuItem.universalId
        )
    }

    /**
     * Only the first size's name is checked, so a single nameless size hides the whole section.
     */
    val shouldShowSizeSection: Boolean
        get() = sizes.isNotEmpty() && !sizes[0].name.isNullOrEmpty()

    /**
     * Getters have no backing field, so this value is recomputed from the current selections on
     * every read.
     */
    val totalPriceModification: Float
        get() = modificationPrice(this)

    val subTotal: Float
        get() = getSubTotal(this)

    val modificationsAppliedText: String
        get() = getModificationAppliedText(this)

    fun allSelectedModificationOptionIds(): List<String> =
        getAllSelectedModificationOptionIds(this)
}
