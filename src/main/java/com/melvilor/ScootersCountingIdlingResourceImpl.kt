/*
 * Forwards increment, decrement and every IdlingResource member to one CountingIdlingResource held
 * in the companion object. Every injected instance therefore shares a single counter, and Espresso
 * treats the app as idle only when that counter is zero.
 */
package com.melvilor

import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource
import javax.inject.Inject

@KoverIgnore(reason = "Simple implementation, not worth testing")
class ScootersCountingIdlingResourceImpl @Inject constructor() : ScootersCountingIdlingResource,
    IdlingResource by resource {
    override fun increment() {
        resource.increment()
    }

    override fun decrement() {
        resource.decrement()
    }


    companion object {
        val resource: CountingIdlingResource = CountingIdlingResource("CountingIdlingResource")
    }
}
