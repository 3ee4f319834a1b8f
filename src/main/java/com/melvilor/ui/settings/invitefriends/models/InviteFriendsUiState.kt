/*
 * Lists the states the invite screen can be in. Sharing carries the text to share, and Success
 * carries the loaded offer's content.
 */
package com.melvilor.ui.settings.invitefriends.models

sealed class InviteFriendsUiState {
    object Loading : InviteFriendsUiState()
    data class Success(val inviteFriendsUiModel: InviteFriendsUiModel) : InviteFriendsUiState()
    object Error : InviteFriendsUiState()
    object InviteFriendsNotAvailable : InviteFriendsUiState()
    data class Sharing(val shareText: String) : InviteFriendsUiState()
}
