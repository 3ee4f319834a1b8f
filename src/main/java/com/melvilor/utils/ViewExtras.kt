/*
 * Extension helpers for plain Android views: an accessibility click label that follows another
 * view's visibility, horizontal slide-in and slide-out animations, and window-inset margins and
 * paddings. The public inset helpers only pick a type mask and hand it to applyMargins or
 * applyPaddings. Those functions capture the view's starting values once, then install a listener
 * that adds the current insets to those values on every dispatch. Each helper installs its
 * listener through ViewCompat.setOnApplyWindowInsetsListener, which keeps one listener per view,
 * so calling two of them on the same view leaves only the last. A ComposeView is rejected with a
 * logged warning.
 */
package com.melvilor.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.melvilor.KoverIgnore
import timber.log.Timber

/**
 * Duration in milliseconds, shared by slideIn and slideOut.
 */
private const val ANIMATION_DURATION = 500L

@KoverIgnore(reason = "View-level helper")
fun View.setToggleAccessibilityDelegate(
    viewUsedAsReference: View,
    expandText: String,
    collapseText: String,
) {
    // The label is chosen each time node info is built, not when the delegate is set, so it
    // follows later visibility changes. For example, a visible reference view announces
    // collapseText and a gone one announces expandText.
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.addAction(
                if (viewUsedAsReference.visibility == View.VISIBLE) {
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        collapseText,
                    )
                } else {
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        expandText,
                    )
                },
            )
        }
    }
}

@KoverIgnore(reason = "View-level helper")
fun View.slideIn() {
    // Cancelling first stops a running slideOut. Visibility is set after the cancel, so this
    // VISIBLE is the last write.
    animate().cancel()
    visibility = View.VISIBLE
    // The view starts one width to the right. Before layout the width is 0, so the view then only
    // fades.
    translationX = width.toFloat()
    animate()
        .translationX(0f)
        .alpha(1f)
        .setInterpolator(AccelerateInterpolator())
        .setStartDelay(0L)
        .setDuration(ANIMATION_DURATION)
        .setListener(null)
}

@KoverIgnore(reason = "View-level helper")
fun View.slideOut() {
    animate().cancel()
    // The view moves one width to the left while fading to 0. It stays laid out until the end
    // listener sets it GONE.
    animate()
        .translationX(-width.toFloat())
        .alpha(0f)
        .setInterpolator(AccelerateInterpolator())
        .setStartDelay(0L)
        .setDuration(ANIMATION_DURATION)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            },
        )
}

@KoverIgnore(reason = "View-level helper")
fun View.applySafeDrawingMarginTop() {
    // With a combined mask, getInsets takes the largest value per side. For example, a status bar
    // top of 24 and a cutout top of 30 give a top margin of 30.
    applyMargins(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
}

@KoverIgnore(reason = "View-level helper")
fun View.applyNavigationBarsMargin() {
    applyMargins(WindowInsetsCompat.Type.navigationBars())
}

@KoverIgnore(reason = "View-level helper")
fun View.applySafeDrawingMarginVertical() {
    applyMargins(
        WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.displayCutout() or
            WindowInsetsCompat.Type.navigationBars(),
    )
}

@KoverIgnore(reason = "View-level helper")
fun View.applySafeDrawingPaddingTop() {
    applyPaddings(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
}

@KoverIgnore(reason = "View-level helper")
fun View.applyNavigationBarsPadding() {
    applyPaddings(WindowInsetsCompat.Type.navigationBars())
}

@KoverIgnore(reason = "View-level helper")
fun View.applySafeDrawingPaddingVertical() {
    applyPaddings(
        WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.displayCutout() or
            WindowInsetsCompat.Type.navigationBars(),
    )
}

@KoverIgnore(reason = "View-level helper")
fun View.applyImePadding() {
    // Returning here installs no listener, so the view keeps its current padding.
    if (this is ComposeView) {
        Timber.w(
            "Attempted to apply IME padding on a ComposeView. " +
                "This is not supported as of AndroidX Lifecycle 2.9.3.",
        )

        return
    }

    // The padding is captured once, so each dispatch adds insets to the original values and never
    // to earlier results. For example, a bottom of 16 with a 300 IME inset gives 316, and it goes
    // back to 16 when the IME inset drops to 0.
    val initialPadding =
        Insets.of(
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom,
        )

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val windowInsetsImePadding =
            windowInsets.getInsets(
                WindowInsetsCompat.Type.ime(),
            )

        // Negative IME values are raised to 0, so padding never shrinks below its starting value.
        val safeInsets =
            Insets.of(
                windowInsetsImePadding.left.coerceAtLeast(0),
                windowInsetsImePadding.top.coerceAtLeast(0),
                windowInsetsImePadding.right.coerceAtLeast(0),
                windowInsetsImePadding.bottom.coerceAtLeast(0),
            )

        view.updatePadding(
            left = initialPadding.left + safeInsets.left,
            top = initialPadding.top + safeInsets.top,
            right = initialPadding.right + safeInsets.right,
            bottom = initialPadding.bottom + safeInsets.bottom,
        )

        // The returned insets are reduced by the IME space already applied, so child views do not
        // pad for it again.
        windowInsets.inset(safeInsets)
    }
}

@KoverIgnore(reason = "View-level helper")
private fun View.applyMargins(typeMask: Int) {
    if (this is ComposeView) {
        Timber.w(
            "Attempted to apply window inset margins on a ComposeView. " +
                "This is not supported as of AndroidX Lifecycle 2.9.3.",
        )

        return
    }

    // Capture initial margins.
    val initialMarginLeft = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    val initialMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val initialMarginRight = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    val initialMarginBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    // If the layout params were not margin params at call time, the captured margins are all 0.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val windowInsetsImePadding = windowInsets.getInsets(typeMask)

        // The params are read again on each dispatch. A view without margin params gets no change,
        // and the insets pass through.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: return@setOnApplyWindowInsetsListener windowInsets

        // Apply the insets as a margin to the view.
        layoutParams.leftMargin = initialMarginLeft + windowInsetsImePadding.left
        layoutParams.topMargin = initialMarginTop + windowInsetsImePadding.top
        layoutParams.rightMargin = initialMarginRight + windowInsetsImePadding.right
        layoutParams.bottomMargin = initialMarginBottom + windowInsetsImePadding.bottom

        // Assigning layoutParams again requests a new layout, so the updated margins take effect.
        view.layoutParams = layoutParams

        // Return insets.
        windowInsets
    }
}

@KoverIgnore(reason = "View-level helper")
private fun View.applyPaddings(typeMask: Int) {
    if (this is ComposeView) {
        Timber.w(
            "Attempted to apply window inset paddings on a ComposeView. " +
                "This is not supported as of AndroidX Lifecycle 2.9.3.",
        )

        return
    }

    // Capture initial padding.
    val initialPaddingLeft = paddingLeft
    val initialPaddingTop = paddingTop
    val initialPaddingRight = paddingRight
    val initialPaddingBottom = paddingBottom

    // The padding captured above is the base for every dispatch, so repeated inset passes never
    // stack.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val windowInsetsImePadding = windowInsets.getInsets(typeMask)

        // Apply the insets as a padding to the view.
        view.updatePadding(
            left = initialPaddingLeft + windowInsetsImePadding.left,
            top = initialPaddingTop + windowInsetsImePadding.top,
            right = initialPaddingRight + windowInsetsImePadding.right,
            bottom = initialPaddingBottom + windowInsetsImePadding.bottom,
        )

        // The insets are returned unconsumed, so children still receive the same values.
        windowInsets
    }
}

/**
 * Focuses this view and shows the soft keyboard for it.
 */
@KoverIgnore(reason = "View-level helper")
fun View.openKeyboard() {
    requestFocus()
    // A null service skips the call. SHOW_IMPLICIT asks to show the keyboard without forcing it.
    context.getSystemService(InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the soft keyboard shown for this view's window.
 */
@KoverIgnore(reason = "View-level helper")
fun View.closeKeyboard() {
    // Flags of 0 hide the keyboard however it was shown, and a null service makes this a no-op.
    context.getSystemService(InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
