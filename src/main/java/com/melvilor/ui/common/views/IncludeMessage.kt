/*
 * Fills an included message layout (icon, title, description and an optional action button) from
 * optional message details, falling back to string resources. setupErrorLayout is
 * configureMessageLayout with its defaults and a required reload action.
 */
package com.melvilor.ui.common.views

import android.content.Context
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.databinding.IncludeMessageBinding
import com.melvilor.models.MessageDetails

@KoverIgnore(reason = "View-level binding helper")
fun IncludeMessageBinding.configureMessageLayout(
    context: Context,
    @DrawableRes iconDrawable: Int = R.drawable.ic_error_retry,
    details: MessageDetails? = null,
    actionButtonText: String? = context.getString(R.string.reload),
    action: (() -> Unit)? = null
) {
    messageIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconDrawable))
    messageTitle.text = details?.title ?: context.getString(R.string.uh_oh)
    messageDescription.text = details?.description ?: context.getString(R.string.request_error_description)

    messageButton.apply {
        // A null button text hides the button. Because the default is the reload label, the button
        // shows unless null is passed explicitly.
        visibility = if (actionButtonText != null) View.VISIBLE else View.GONE
        text = actionButtonText
        // With a null action, the button still gets a click listener, but it does nothing.
        setOnClickListener { action?.invoke() }
    }
}

/**
 * The error form of the message layout: error icon, the details (or the generic error text) and a
 * reload button that calls [onClickListener].
 */
@KoverIgnore(reason = "View-level binding helper")
fun IncludeMessageBinding.setupErrorLayout(
    context: Context,
    details: MessageDetails? = null,
    onClickListener: () -> Unit,
) = configureMessageLayout(context = context, details = details, action = onClickListener)
