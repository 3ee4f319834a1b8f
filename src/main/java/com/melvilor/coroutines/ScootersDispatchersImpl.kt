/*
 * Injectable implementation that reads the four standard dispatchers once into private fields and
 * returns those same instances from each overridden property.
 */
package com.melvilor.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ScootersDispatchersImpl @Inject constructor() : ScootersDispatchers {

    private val defaultDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO
    private val unconfinedDispatcher = Dispatchers.Unconfined

    override val default: CoroutineDispatcher
        get() = defaultDispatcher

    /**
     * A covariant override narrows the type to MainCoroutineDispatcher, so callers can use its
     * extra members such as immediate.
     */
    override val main: MainCoroutineDispatcher
        get() = mainDispatcher

    override val io: CoroutineDispatcher
        get() = ioDispatcher

    override val unconfined: CoroutineDispatcher
        get() = unconfinedDispatcher
}
