/*
 * Lists the three size steps a button can be given.
 */
package com.melvilor.ui.common.composables

enum class ButtonSize {
    SMALL, MEDIUM, LARGE
}
