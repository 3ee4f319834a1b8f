/*
 * A one-shot layout listener that unregisters itself from the sheet container's view tree, then
 * runs the padding-and-camera update once.
 */
package com.melvilor.ui.locations

import android.view.ViewTreeObserver
import android.widget.FrameLayout

internal class MapPaddingLayoutListener(
    private val currentSheetContainerView: FrameLayout,
    private val updatePaddingAndCameraPosition: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        currentSheetContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        updatePaddingAndCameraPosition()
    }
}
