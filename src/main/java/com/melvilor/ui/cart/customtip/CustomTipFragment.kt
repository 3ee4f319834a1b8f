/*
 * Lets the customer type a custom tip and send it back to the previous screen. Each masked edit of
 * the amount field goes to CustomTipViewModel, which turns it into an OrderTip.Custom held in a
 * StateFlow. The Compose confirm button collects that flow and stays disabled while it is null. On
 * click, the button posts the tip as a fragment result and pops this screen. The activity-scoped
 * MainViewModel supplies only the theme for the button's background brush.
 */
package com.melvilor.ui.cart.customtip

import androidx.fragment.app.Fragment
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.melvilor.R
import com.melvilor.databinding.FragmentCustomTipBinding
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.applySafeDrawingPaddingVertical
import com.melvilor.utils.getActiveButtonBackgroundBrush
import com.melvilor.utils.setMoneyMaskWatcher
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment where customer can enter a custom tip amount
 * */
@AndroidEntryPoint(Fragment::class)
class CustomTipFragment : Hilt_CustomTipFragment(R.layout.fragment_custom_tip) {

    /**
     * Shared with the activity, so the theme matches the rest of the app; here it only feeds the
     * confirm button's brush.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the typed tip survives configuration changes but is dropped once
     * the screen leaves the back stack.
     */
    private val customTipViewModel: CustomTipViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding(FragmentCustomTipBinding.bind(view))
    }

    private fun initBinding(binding: FragmentCustomTipBinding) = with(binding) {
        scrollView.applySafeDrawingPaddingVertical()

        // setup views
        backButton.setOnClickListener { findNavController().popBackStack() }

        // auto focus the input and show the keyboard
        if (amountTextInput.requestFocus()) {
            // The safe cast yields null if the service is missing, and then the keyboard is simply
            // not shown instead of throwing.
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(amountTextInput, InputMethodManager.SHOW_IMPLICIT)
        }
        // Every masked value is forwarded, and the view model alone decides whether it becomes the
        // current tip.
        amountTextInput.setMoneyMaskWatcher { value ->
            customTipViewModel.handleAmountChange(value)
        }
        confirmTipButton.setThemedContent {
            val theme by mainViewModel.appTheme.collectAsStateWithLifecycle()
            // Stays null until the first accepted amount, and that keeps the button disabled.
            val tip by customTipViewModel.customTip.collectAsStateWithLifecycle()
            PrimaryButton(
                text = stringResource(id = R.string.confirm_tip),
                modifier = Modifier.testTag(ComposeTestTags.CustomTip.Button.CONFIRM_TIP.identifier),
                colors = PrimaryButtonDefaults.colors(containerBrush = theme.getActiveButtonBackgroundBrush()),
                enabled = tip != null,
                onClick = {
                    setFragmentResult(CUSTOM_TIP_ARGUMENT, bundleOf(CUSTOM_TIP_ARGUMENT to tip))
                    findNavController().popBackStack()
                }
            )
        }
        setupBaristaQuote(binding)
    }

    /**
     * Sets up the barista quote text view, making the bold part of the quote bold italic
     * */
    private fun setupBaristaQuote(binding: FragmentCustomTipBinding) {
        val baristaQuote = SpannableStringBuilder(getString(R.string.barista_quote))
        val boldPart = getString(R.string.barista_quote_bold_part)
        // Only the first occurrence is styled. The bold part must appear in the quote, because
        // otherwise indexOf returns -1 and setSpan rejects the negative start.
        val boldPartStart = baristaQuote.indexOf(boldPart)
        baristaQuote.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            boldPartStart,
            boldPartStart + boldPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.baristaQuote.text = baristaQuote
    }

    companion object {
        /**
         * Must match the key used by whichever screen registers the fragment result listener.
         */
        const val CUSTOM_TIP_ARGUMENT = "customTip"
    }
}
