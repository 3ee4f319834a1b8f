/*
 * Defines what remote logging offers: tagging reports with a user id and sending messages or
 * throwables.
 */
package com.melvilor.reporting

interface RemoteLoggingManager {
    fun setUserId(scid: String)
    fun clearUserId()
    /**
     * message defaults to null, so a throwable alone can be logged.
     */
    fun log(message: String? = null, t: Throwable?)
}
