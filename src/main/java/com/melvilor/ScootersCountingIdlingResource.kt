package com.melvilor

import androidx.test.espresso.IdlingResource

/**
 * This is a custom [IdlingResource] so we can have our own custom [increment] and [decrement]
 * functions for tracking asynchronous work that is happening during our whole app's lifecycle.
 *
 * This helps synchronizing all our UI Tests with our asynchronous code.
 */
interface ScootersCountingIdlingResource : IdlingResource {
    /**
     * Each increment needs exactly one matching decrement. Espresso treats the app as idle only
     * when the count is zero.
     */
    fun increment()
    fun decrement()
}
