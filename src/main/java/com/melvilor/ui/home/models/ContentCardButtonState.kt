package com.melvilor.ui.home.models

/**
 * A content card button: its label and the action a tap runs.
 */
data class ContentCardButtonState(
    val text: String,
    val onClick: () -> Unit,
)
