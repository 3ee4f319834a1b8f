/*
 * Wraps two Compose buttons as AbstractComposeView subclasses so XML layouts and View code can use
 * them. The setters write into mutableStateOf fields, and Content recomposes when these change.
 * setOnClickListener is overridden to keep the listener in that state, and each tap forwards to it
 * with the view itself as the clicked View.
 */
package com.melvilor.ui.common.composables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * [PrimaryButton] as a View, for XML layouts; the View's click listener handles its clicks.
 */
class XmlPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Empty until setText is called. Because it is Compose state, later calls also update a button
     * that is already shown.
     */
    private var buttonText by mutableStateOf("")
    /**
     * While this is null, taps do nothing. It is read again on every tap, so a newer listener
     * takes effect at once.
     */
    private var clickListener by mutableStateOf<OnClickListener?>(null)

    fun setText(text: String) {
        buttonText = text
    }

    /**
     * super is not called, so the View's own click handling is not set up. Only the Compose button
     * reacts to taps.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    @Composable
    override fun Content() {
        // this refers to the view, since the lambda has no receiver of its own. Listeners
        // therefore receive this XmlPrimaryButton as the clicked View.
        PrimaryButton(onClick = { clickListener?.onClick(this) }, text = buttonText)
    }
}

/**
 * [TwoTextsButton] as a View, for XML layouts; the View's click listener handles its clicks.
 */
class XmlTwoTextsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var primaryTextState by mutableStateOf("")
    /**
     * Null until setSecondaryText is called. Null is handed to TwoTextsButton as it is.
     */
    private var secondaryTextState by mutableStateOf<String?>(null)
    private var clickListener by mutableStateOf<View.OnClickListener?>(null)

    fun setPrimaryText(primary: String) {
        primaryTextState = primary
    }

    fun setSecondaryText(secondary: String?) {
        secondaryTextState = secondary
    }

    /**
     * Stored as state only and not passed to super, the same as in XmlPrimaryButton.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    @Composable
    override fun Content() {
        TwoTextsButton(
            onClick = { clickListener?.onClick(this) },
            primaryText = primaryTextState,
            secondaryText = secondaryTextState,
        )
    }
}
