/*
 * Builds styled agreement text where two placeholders become tappable, underlined, theme-coloured
 * links. The privacy policy and terms-of-use labels come from string resources. Each label is
 * wrapped in its own SpannableString carrying a click span and a colour span. The two are then
 * stitched between the surrounding slices of the agreement template.
 */
package com.melvilor.ui.authentication

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.launchCustomTab

@KoverIgnore(reason = "View-level helper")
fun getAcceptanceSpannable(
    context: Context,
    agreement: String,
    termsOfUseUrl: String,
    privacyPolicyUrl: String
): SpannableStringBuilder {
    val privacyPolicyText = context.resources.getString(R.string.privacy_policy)
    val termsOfUseText = context.resources.getString(R.string.terms_of_use)

    // Find the index of the substring "%1$s" to create span for privacyPolicyText
    val privacyPolicyIndex = agreement.indexOf("%1\$s")

    // Find the index of the substring "%2$s" to create span for termsOfUseText
    val termsOfUseIndex = agreement.lastIndexOf("%2\$s")

    // Create a SpannableString with clickable spans for privacyPolicyText
    val privacyPolicySpan = SpannableString(privacyPolicyText).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.launchCustomTab(privacyPolicyUrl)
            }

            // This overrides without calling super, so only the underline is set here. The link
            // colour comes from the ForegroundColorSpan added next.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }, 0, privacyPolicyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(context.getThemeColor(R.attr.primary)),
            0,
            privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Create a SpannableString with clickable spans for termsOfUseText
    val termsOfUseSpan = SpannableString(termsOfUseText).apply {
        // Built the same way as the privacy span, but clicks open termsOfUseUrl.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.launchCustomTab(termsOfUseUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }, 0, termsOfUseText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(
            ForegroundColorSpan(context.getThemeColor(R.attr.primary)),
            0,
            termsOfUseText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Combine the spans and the remaining text
    val spannableString = SpannableStringBuilder()
        .append(agreement.substring(0, privacyPolicyIndex))
        .append(privacyPolicySpan)
        .append(agreement.substring(privacyPolicyIndex + "%1\$s".length, termsOfUseIndex))
        .append(termsOfUseSpan)
        .append(agreement.substring(termsOfUseIndex + "%2\$s".length, agreement.length))

    return spannableString
}
