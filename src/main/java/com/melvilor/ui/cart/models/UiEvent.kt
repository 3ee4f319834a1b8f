package com.melvilor.ui.cart.models

/**
 * Cart UiEvents interface
 */
sealed interface UiEvent<out T> {

    /**
     * When event has been triggered
     */
    data class Triggered<T>(val data: T) : UiEvent<T>

    /**
     * When event has been consumed
     */
    data object Consumed : UiEvent<Nothing> {
        /**
         * Fixed literal, unaffected by renaming; unlike Triggered, carries no data.
         */
        override fun toString(): String = "Consumed"
    }
}
