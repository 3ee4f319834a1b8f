/*
 * Packages a logout attempt as a suspend CoroutineScope extension function, usable as a coroutine
 * body.
 */
package com.melvilor.analytics

import com.mparticle.identity.IdentityApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that attempts an mParticle logout.
 *
 **/
internal class LogoutAttemptCoroutine(
    private val identity: IdentityApi,
    private val retryCount: Ref.IntRef,
    private val manager: MParticleAnalyticsManager

) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored; passing the IntRef keeps one shared failure count.
        tryLogout(identity, retryCount, manager)
    }
}
