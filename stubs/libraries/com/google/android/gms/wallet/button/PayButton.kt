// Stand-in for play-services-wallet 19.2.1's PayButton and ButtonOptions (not served here), which the
// served compose-pay-button's PayButton composable creates at run time. Google Pay is unavailable here,
// so the app never shows it; it draws a plain labelled button.
package com.google.android.gms.wallet.button

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class ButtonOptions private constructor(
    val buttonTheme: Int,
    val buttonType: Int,
    val cornerRadius: Int,
    val allowedPaymentMethods: String?,
) {
    class Builder internal constructor() {
        private var buttonTheme = 0
        private var buttonType = 0
        private var cornerRadius = 0
        private var allowedPaymentMethods: String? = null

        fun setButtonTheme(buttonTheme: Int) = apply { this.buttonTheme = buttonTheme }
        fun setButtonType(buttonType: Int) = apply { this.buttonType = buttonType }
        fun setCornerRadius(cornerRadius: Int) = apply { this.cornerRadius = cornerRadius }
        fun setAllowedPaymentMethods(allowedPaymentMethods: String) = apply { this.allowedPaymentMethods = allowedPaymentMethods }
        fun build() = ButtonOptions(buttonTheme, buttonType, cornerRadius, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PayButton(context: Context) : FrameLayout(context) {
    fun initialize(buttonOptions: ButtonOptions) {
        removeAllViews()
        addView(TextView(context).apply {
            text = "Google Pay"
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
