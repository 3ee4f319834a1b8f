package com.melvilor.ui.gift.giftpayment

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted user to whether that user is signed in.
class GiftCardPaymentSignedInFlow(private val upstream: Flow<User>) : Flow<Boolean> {
    /**
     * Each collection subscribes to the upstream user flow again; nothing is shared or cached
     * here.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GiftCardPaymentSignedInCollector(collector))
    }
}
