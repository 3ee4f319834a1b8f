/*
 * Results of a back request: plain GO_BACK or one of two dialogs.
 */
package com.melvilor.ui.order.productdetails.models

enum class ProductDetailsGoBackAction {
    GO_BACK,
    ADD_TO_CART_ERASE_MODIFICATIONS_DIALOG,
    UPDATE_CART_ITEM_ERASE_NEW_MODIFICATIONS_DIALOG,
}
