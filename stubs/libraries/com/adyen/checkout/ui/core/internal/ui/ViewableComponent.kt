// Stand-in for Adyen Checkout 5.x's ViewableComponent (com.adyen.checkout:ui-core, not served here): a
// component that AdyenComponentView can show.
package com.adyen.checkout.ui.core.internal.ui

import android.content.Context
import android.view.View

interface ViewableComponent {
    /** The component's input form. */
    fun createView(context: Context): View
}
