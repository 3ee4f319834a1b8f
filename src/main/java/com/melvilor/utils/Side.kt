/*
 * Four directional sides, declared clockwise from the left.
 */
package com.melvilor.utils

enum class Side {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}
