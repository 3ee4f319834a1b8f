/*
 * Results of the primary button: an added or updated item, or one of two dialogs.
 */
package com.melvilor.ui.order.productdetails.models

enum class ProductDetailsPrimaryButtonAction {
    ADDED_ITEM_TO_CART,
    UPDATED_CART_ITEM,
    SIGN_IN_TO_ADD_TO_CART_DIALOG,
    MISSING_REQUIRED_MODIFICATIONS_DIALOG,
}
