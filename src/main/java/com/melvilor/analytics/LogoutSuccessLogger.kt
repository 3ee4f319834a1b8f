package com.melvilor.analytics

import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener
import timber.log.Timber

/**
 * Listener for successful logout attempts in MParticle. Only prints a log statement
 * on success.
 *
 **/
internal object LogoutSuccessLogger : TaskSuccessListener {
    /**
     * A stateless object, so one instance serves every logout; it resumes no continuation.
     */
    override fun onSuccess(result: IdentityApiResult) {
        Timber.d("Successful logout from mParticle")
    }
}
