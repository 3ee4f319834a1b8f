/*
 * Holds one preview input: whether the user is signed in.
 */
package com.melvilor.ui.home

internal data class HomeScreenContentPreviewParams(val isSignedIn: Boolean)
