/*
 * Sets the bottom sheet's peek height once, after the sheet contents have been laid out, so the
 * collapsed sheet shows everything down to a given view's bottom edge. The listener removes itself
 * first and then picks the height by sheet type.
 */
package com.melvilor.ui.locations

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvilor.R

internal class BottomSheetPeekHeightLayoutListener(
    private val sheetContentsInclude: ViewBinding,
    private val behavior: BottomSheetBehavior<FrameLayout>,
    private val bottomSheetType: LocationsUiState.BottomSheetType,
    private val peekHeightView: View,
    private val fragment: LocationsFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this a one-shot listener, so later layout passes never
        // overwrite the peek height.
        sheetContentsInclude.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val peekHeight =
            when (bottomSheetType) {
                LocationsUiState.BottomSheetType.LocationDetails -> {
                    // For location details, the padding dimension is added below the view, so a
                    // view ending at 300px yields 300 plus that padding.
                    peekHeightView.bottom +
                        fragment.resources
                            .getDimension(R.dimen.locationDetailsBottomSheetBottomPadding)
                            .toInt()
                }

                LocationsUiState.BottomSheetType.LocationsList -> {
                    peekHeightView.bottom
                }
            }
        behavior.peekHeight = peekHeight
    }
}
