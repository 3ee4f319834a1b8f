/*
 * Resolves the NavController of the Fragment that hosts this composition's view once, and keeps it
 * across recompositions.
 */
package com.melvilor.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

@Composable
fun rememberFragmentNavController(): NavController {
    val view = LocalView.current
    // With no keys, the first lookup is kept for as long as this composition lives.
    return remember {
        val fragment = view.findFragment<Fragment>()
        fragment.findNavController()
    }
}
