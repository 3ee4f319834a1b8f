/*
 * Exposes content cards filtered by the user's sign-in state and triggers their refresh.
 * getContentCards re-emits whenever either the card state or the user changes. invoke only asks
 * the repository to refresh.
 */
package com.melvilor.domain

import com.melvilor.data.ContentCardsRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.ContentCardAudience
import com.melvilor.data.models.DataState

import javax.inject.Inject

import kotlinx.coroutines.flow.combine

class RefreshContentCardsUseCase @Inject constructor(
    private val contentCardsRepository: ContentCardsRepository,
    private val userRepository: UserRepository
) {
    fun getContentCards() = combine(
        contentCardsRepository.contentCardsDataState,
        userRepository.getUser(),
    ) { cardListState, user ->
        when (cardListState) {
            // Loading and Error pass through unchanged; only Success lists are filtered.
            DataState.Loading -> cardListState
            is DataState.Error -> cardListState
            is DataState.Success ->
                cardListState.data.filter {
                    // Signed-in users see every card except guest-only ones; signed-out users see
                    // every card except authenticated-only ones.
                    if (user.isSignedIn) {
                        it.audience != ContentCardAudience.GUEST_USERS
                    } else {
                        it.audience != ContentCardAudience.AUTH_USERS
                    }
                }.let { DataState.Success(it) }
        }
    }

    operator fun invoke() {
        contentCardsRepository.refreshContentCards()
    }
}
