/*
 * Gives the four standard coroutine dispatchers as interface defaults, so an implementation can
 * override any one of them.
 */
package com.melvilor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ScootersDispatchers {
    val default: CoroutineDispatcher get() = Dispatchers.Default
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val unconfined: CoroutineDispatcher get() = Dispatchers.Unconfined
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
