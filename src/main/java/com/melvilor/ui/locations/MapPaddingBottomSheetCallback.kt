/*
 * Reruns the given padding-and-camera update on every slide step, so the map tracks the sheet
 * while it is dragged; state changes do nothing.
 */
package com.melvilor.ui.locations

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class MapPaddingBottomSheetCallback(
    private val updatePaddingAndCameraPosition: () -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ){
        // unused
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        updatePaddingAndCameraPosition()
    }
}
