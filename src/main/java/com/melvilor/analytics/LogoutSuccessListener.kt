package com.melvilor.analytics

import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener
import com.melvilor.utils.resumeWithNoCancellationHandling
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

/**
 * Listener for successful logout attempts in MParticle. Resumes coroutine through cancellable continuation
 * when success occurs. On success appropriate log statements are printed.
 *
 * @property continuation The continuation to resume on logout success.
 *
 **/
internal class LogoutSuccessListener(
    private val continuation: CancellableContinuation<Any>
) : TaskSuccessListener {

    override fun onSuccess(result: IdentityApiResult) {
        Timber.d("Successful logout from mParticle")
        // Hands the identity result to the suspended caller through the continuation, so the
        // awaiting coroutine continues only once mParticle reports a successful logout.
        continuation.resumeWithNoCancellationHandling(result)
    }
}
