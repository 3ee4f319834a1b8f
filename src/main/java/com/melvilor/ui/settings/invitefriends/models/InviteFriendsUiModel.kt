/*
 * Maps a network invite-friends offer to the title and description shown on screen, taking the
 * description from the offer's body field.
 */
package com.melvilor.ui.settings.invitefriends.models

import com.melvilor.network.models.InviteFriendsOffer

data class InviteFriendsUiModel(
    val title: String,
    val description: String,
) {
    companion object {
        fun fromInviteFriendsOffer(inviteFriendsOffer: InviteFriendsOffer): InviteFriendsUiModel = InviteFriendsUiModel(
            title = inviteFriendsOffer.title,
            description = inviteFriendsOffer.body,
        )
    }
}
