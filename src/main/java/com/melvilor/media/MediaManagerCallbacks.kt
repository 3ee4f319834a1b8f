/*
 * Receives the outcome of an asynchronous image load, one method per result.
 */
package com.melvilor.media

interface MediaManagerCallbacks {
    fun onError()

    fun onSuccess()
}
