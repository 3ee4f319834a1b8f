/*
 * Forwards to a Boolean collector whether each user emitted to it is signed in.
 */
package com.melvilor.ui.gift.giftpayment

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

class GiftCardPaymentSignedInCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        collector.emit(value.isSignedIn)
    }
}
