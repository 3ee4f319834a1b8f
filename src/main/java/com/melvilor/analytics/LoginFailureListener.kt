package com.melvilor.analytics

import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.TaskFailureListener
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listener for failed login attempts in MParticle. Will retry login attempts up to 2
 * times with a delay between retries when failures occur. If the final retry
 * fails an error is logged.
 *
 * @property retryCount A reference to the number of failures that have occurred
 * when attempting to login.
 * @property manager The manager executing the login attempt.
 * @property identity The MParticle identity API instance.
 * @property identityRequest The MParticle request object containing the info for the user
 * we are trying to login with.
 **/
internal class LoginFailureListener(
    private val retryCount: Ref.IntRef,
    private val manager: MParticleAnalyticsManager,
    private val identity: IdentityApi,
    private val identityRequest: IdentityApiRequest
) : TaskFailureListener {

    override fun onFailure(response: IdentityHttpResponse) {
        // The failure is counted before the check, so the first failure reads 1 and the third
        // stops retrying.
        retryCount.element++
        if (retryCount.element < 3) {
            Timber.e(manager.generateMParticleIdentityFailureLog(response, retryCount.element))
            // The wait runs in the application scope, so this callback returns at once instead of
            // blocking while the delay runs.
            manager.applicationScope.launch {
                when (retryCount.element) {
                    // The wait grows with failures: 10 s after the first and 30 s after the
                    // second.
                    1 -> delay(10000L)
                    2 -> delay(30000L)
                }
                tryLogin(
                    identity,
                    identityRequest,
                    retryCount,
                    manager
                )
            }
        } else {
            // After the third failure no further attempt is launched. Wrapping the message in an
            // IOException logs it as an exception.
            Timber.e(IOException(manager.generateMParticleIdentityFailureLog(
                response, retryCount.element)))
        }
    }
}
