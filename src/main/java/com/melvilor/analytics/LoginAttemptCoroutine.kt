/*
 * Packages a login attempt as a suspend CoroutineScope extension function, so it can serve as a
 * coroutine body.
 */
package com.melvilor.analytics

import com.mparticle.identity.IdentityApi
import com.mparticle.identity.IdentityApiRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that attempts an mParticle login.
 *
 **/
internal class LoginAttemptCoroutine(
    private val identity: IdentityApi,
    private val identityRequest: IdentityApiRequest,
    private val retryCount: Ref.IntRef,
    private val manager: MParticleAnalyticsManager
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; the IntRef itself is passed, so the failure count persists across
        // retries.
        tryLogin(identity, identityRequest, retryCount, manager)
    }
}
