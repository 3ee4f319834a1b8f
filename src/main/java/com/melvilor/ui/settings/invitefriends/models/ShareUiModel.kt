/*
 * Builds the text handed to sharing by joining the offer text and the URL with a single space.
 */
package com.melvilor.ui.settings.invitefriends.models

import com.melvilor.network.models.InviteFriendsOffer

data class ShareUiModel(
    val shareText: String,
) {
    companion object {
        fun fromInviteFriendsOffer(inviteFriendsOffer: InviteFriendsOffer): ShareUiModel = ShareUiModel(
            shareText = inviteFriendsOffer.offerText + " " + inviteFriendsOffer.url,
        )
    }
}
