/*
 * Carries out the side effects of starting and ending a user session. On sign-in it stores the
 * user, resets content cards, tags remote logging with the scid and sends three identity events,
 * one of them carrying the current app theme. On sign-out it sends a final attribute snapshot with
 * the default theme when an authenticated user is stored, then a logout event, and afterwards
 * resets auth, remote logging and the cart, loyalty, reward, user and content-card repositories.
 * Both methods wrap their work in increment and decrement on the counting idling resource.
 */
package com.melvilor.session

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.auth.AuthManager
import com.melvilor.data.CartRepository
import com.melvilor.data.ContentCardsRepository
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.MainRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.User
import com.melvilor.models.AppTheme
import com.melvilor.reporting.RemoteLoggingManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * A [SessionManager] implementation that handles a variety of side effects related to signing
 * in and out of a user session.
 */
@Singleton
class SessionManagerImpl @Inject constructor(
    private val authManager: AuthManager,
    private val countingIdlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
    private val remoteLoggingManager: RemoteLoggingManager,
    private val cartRepository: CartRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val rewardRepository: RewardRepository,
    private val userRepository: UserRepository,
    private val contentCardsRepository: ContentCardsRepository,
    private val mainRepository: MainRepository
) : SessionManager {

    override suspend fun onSignIn(authenticatedUser: User.AuthenticatedUser) {
        // Raised before the first suspending call and lowered at the end, so anything watching
        // this idling resource sees sign-in as busy while the steps below run.
        countingIdlingResource.increment()
        userRepository.setUser(authenticatedUser)
        contentCardsRepository.reset()
        remoteLoggingManager.setUserId(authenticatedUser.scid)
        analyticsManager.trackIdentity(
            AnalyticsAction.Identity.Identifiers(
                email = authenticatedUser.email,
                scid = authenticatedUser.scid,
                levelUpId = authenticatedUser.levelUpId,
                phone = authenticatedUser.phone
            )
        )
        // first() suspends until appTheme emits and then takes only that one value, so the
        // attributes record the theme at sign-in and not later changes.
        val theme = mainRepository.appTheme.first()
        analyticsManager.trackIdentity(
            AnalyticsAction.Identity.CoreUserAttributes(
                scid = authenticatedUser.scid,
                firstName = authenticatedUser.firstName,
                lastName = authenticatedUser.lastName,
                gender = authenticatedUser.gender,
                birthday = authenticatedUser.birthday,
                emailOptIn = authenticatedUser.emailOptIn,
                smsOptIn = authenticatedUser.smsOptIn,
                registrationDate = authenticatedUser.registrationDate,
                phoneNumber = authenticatedUser.phone,
                currentTheme = theme
            )
        )
        analyticsManager.trackIdentity(
            AnalyticsAction.Identity.SignedInUserAttribute(isSignedIn = true))
        countingIdlingResource.decrement()
    }

    override suspend fun signOut() {
        countingIdlingResource.increment()
        // The stored user is read before userRepository.reset() below, which is why it is still
        // available here; when asAuthenticatedUser is null the attribute snapshot is skipped and
        // sign-out goes on to the logout event.
        userRepository.user.first().asAuthenticatedUser?.let { user ->
            analyticsManager.trackIdentity(
                AnalyticsAction.Identity.CoreUserAttributes(
                    scid = user.scid,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    birthday = user.birthday,
                    emailOptIn = user.emailOptIn,
                    smsOptIn = user.smsOptIn,
                    registrationDate = user.registrationDate,
                    phoneNumber = user.phone,
                    currentTheme = AppTheme.DEFAULT
                )
            )
        }
        // Both analytics events are sent before any of the resets below.
        analyticsManager.trackIdentity(AnalyticsAction.Identity.Logout)
        authManager.resetAuthState()
        remoteLoggingManager.clearUserId()
        cartRepository.reset()
        loyaltyRepository.reset()
        rewardRepository.reset()
        userRepository.reset()
        contentCardsRepository.reset()
        // Lowered only after every reset above has returned.
        countingIdlingResource.decrement()
    }
}
