package com.melvilor.analytics

import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.TaskFailureListener
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listener for failed logout attempts in MParticle. Will retry logout attempts up to 2
 * times with a delay between retries when failures occur. If the final retry
 * fails an error is logged.
 *
 * @property retryCount A reference to the number of failures that have occurred
 * when attempting to logout.
 * @property manager The manager executing the logout attempt.
 * @property identity The MParticle identity API instance.
 *
 **/
internal class LogoutFailureListener(
    private val retryCount: Ref.IntRef,
    private val manager: MParticleAnalyticsManager,
    private val identity: IdentityApi
) : TaskFailureListener {

    override fun onFailure(response: IdentityHttpResponse) {
        // The failure is counted first, so the attempts read 1, 2, then 3, and the third ends
        // retrying.
        retryCount.element++
        if (retryCount.element < 3) {
            Timber.e(manager.generateMParticleIdentityFailureLog(response, retryCount.element))
            // The application scope runs the delayed retry without blocking this callback.
            manager.applicationScope.launch {
                when (retryCount.element) {
                    // The wait is 10 s after the first failure and 30 s after the second.
                    1 -> delay(10000L)
                    2 -> delay(30000L)
                }
                tryLogout(
                    identity,
                    retryCount,
                    manager
                )
            }
        } else {
            // No retry is launched here, so this log marks the final logout failure.
            Timber.e(IOException(manager.generateMParticleIdentityFailureLog(
                response, retryCount.element)))
        }
    }
}
