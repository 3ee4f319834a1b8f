/*
 * Sends log data to Firebase Crashlytics. setUserId tags later reports with the given id,
 * clearUserId overwrites that id, and log forwards a message and a throwable as separate calls.
 */
package com.melvilor.reporting

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.melvilor.KoverIgnore

@KoverIgnore(reason = "Abstraction for 3rd party service to improve testability")
class ReportingLoggingManagerImpl: RemoteLoggingManager {
    override fun setUserId(scid: String) {
        Firebase.crashlytics.setUserId(scid)
    }

    override fun clearUserId() {
        // Overwrites the id previously passed to setUserId.
        Firebase.crashlytics.setUserId("")
    }

    override fun log(message: String?, t: Throwable?) {
        // Each part is sent only when it is non-null, so a call with both null sends nothing.
        message?.let { Firebase.crashlytics.log(it) }
        t?.let { Firebase.crashlytics.recordException(it) }
    }
}
