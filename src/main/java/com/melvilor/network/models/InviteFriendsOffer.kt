/*
 * JSON-serializable invitation offer: a URL plus title, body and offer text.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class InviteFriendsOffer(
        val url: String,
        val offerText: String,
        val title: String,
        val body: String
)
