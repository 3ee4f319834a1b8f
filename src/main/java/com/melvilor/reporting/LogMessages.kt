/*
 * Collects fixed log message texts as compile-time constants, so each is inlined where it is used
 * and every caller reporting the same failure logs identical wording.
 */
package com.melvilor.reporting

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "Static values")
object LogMessages {
    const val PAYMENT_NO_SCID = "SCID is null, cannot associate payment information with user"
    const val PAYMENT_NO_SCID_OR_PAYMENT_METHOD_ID = "SCID or selected payment method id is null"
    const val PRODUCT_MODIFICATION_OPTION_NOT_FOUND = "Product modification option not found"
    const val GIFT_CARD_NO_FUNDS = "Selected funds amount is null, cannot send gift card"
}
