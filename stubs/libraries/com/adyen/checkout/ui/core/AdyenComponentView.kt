// Stand-in for Adyen Checkout 5.x's AdyenComponentView (com.adyen.checkout:ui-core, not served here): shows
// the form of the component attached to it.
package com.adyen.checkout.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent

class AdyenComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun attach(component: ViewableComponent, lifecycleOwner: LifecycleOwner) {
        removeAllViews()
        addView(component.createView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
