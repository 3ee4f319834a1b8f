/*
 * Routes every Timber log call to the remote logging manager, passing the message and throwable on
 * and dropping priority and tag, so all levels are sent alike.
 */
package com.melvilor.reporting

import javax.inject.Inject
import timber.log.Timber

class ScootersReleaseTree @Inject constructor(
    private val remoteLoggingManager: RemoteLoggingManager
) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        remoteLoggingManager.log(message, t)
    }
}
